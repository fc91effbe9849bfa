package com.quarolia.zsxc.team.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarolia.zsxc.App
import core.AppInitializer
import repository.DataRepository
import services.ServiceFactory
import app.belnotor.BelnoTorRepositoryJob
import app.belnotor.BelnoTorSuccessHandler

/**
 * 团队版支付VM
 */
 class BelnoTorViewModel : ViewModel() {

    /**
     * Resolved on first access, so the repository is only obtained when something reads service.
     */
    val service by lazy {
        ServiceFactory.get(
            App.application,
            DataRepository::class.java
        ).provide()
    }

    /** 支付状态 */
    val paymentState = AppInitializer.newFlow()
    /** 支付事件 */
    val paymentEvents = AppInitializer.newFlow()
    /** 支付结果 */
    val paymentResult = AppInitializer.newFlow()

    /**
     * 发起支付
     */
     fun startPayment() {
        // The request runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        AppInitializer.launchRequest(
            viewModelScope,
            BelnoTorRepositoryJob(this, null),
            BelnoTorSuccessHandler(this),
        )
    }
}
