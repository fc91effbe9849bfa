/*
 * A ViewModel that holds the team-pay screen's observable states and starts each server request in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Most methods hand a job
 * object to AppInitializer.launchRequest, and each job or handler is given this ViewModel so it
 * can reach payApi and the flows. teamLogin is the exception: it launches its job itself and turns
 * any thrown Exception into an Error in teamUserState. Each flow is created separately by
 * AppInitializer.newFlow, so the UI can observe payment, login, package config, SKU and join
 * results apart.
 */
package com.quarolia.zsxc.team.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.PayApi
import com.quarolia.zsxc.App
import com.tools.pay.PaySdk
import core.AppInitializer
import data.DataRepository
import kotlinx.coroutines.launch
import service.ServiceFactory
import app.belnotor.BelnoTorErrorHandler
import app.belnotor.BelnoTorFetchJob
import app.belnotor.BelnoTorLoginJob
import app.belnotor.BelnoTorRepositoryJob
import app.belnotor.BelnoTorStateDHandler
import app.belnotor.BelnoTorSuccessHandler
import app.belnotor.PkgConfigQueryJob

/**
 * 团队版支付VM
 */
 class BelnoTorViewModel : ViewModel() {

    /**
     * Built on the first read and then reused; it resolves a DataRepository provider from
     * ServiceFactory using the application context.
     */
    val service by lazy {
        ServiceFactory.get(
            App.application,
            DataRepository::class.java
        ).provide()
    }

    /** The team server calls. */
    val payApi: PayApi get() = service.get()

    /** 支付状态 */
    val paymentState = AppInitializer.newFlow()
    /** 支付事件 */
    val paymentEvents = AppInitializer.newFlow()
    /** 支付结果 */
    val paymentResult = AppInitializer.newFlow()
    /** The signed-in team user (login, refresh, logout). */
    val teamUserState = AppInitializer.newFlow()
    /** The pay page's package config (auto-renewal default). */
    val pkgConfigState = AppInitializer.newFlow()
    /** The team SKUs. */
    val skuState = AppInitializer.newFlow()
    /** The join-by-invite-code request. */
    val joinState = AppInitializer.newFlow()

    /**
     * 发起支付
     */
     fun startPayment() {
        AppInitializer.launchRequest(
            viewModelScope,
            { BelnoTorRepositoryJob(this).run() },
            BelnoTorSuccessHandler(this),
        )
    }

    /** Signs in to the team server with the pay account; huawei picks the Huawei login. */
    fun teamLogin(huawei: Boolean) {
        // This bypasses launchRequest, so the catch below is the only error handling for login,
        // and a failure is written to teamUserState and not to a handler.
        viewModelScope.launch {
            try {
                BelnoTorLoginJob(huawei, this@BelnoTorViewModel).run()
            } catch (e: Exception) {
                teamUserState.value = result.RequestResult.Error(e)
            }
        }
    }

    fun logout() {
        AppInitializer.launchRequest(viewModelScope, { BelnoTorFetchJob(this).run() }, BelnoTorErrorHandler(this))
    }

    fun queryPkgConfig() {
        AppInitializer.launchRequest(viewModelScope, { PkgConfigQueryJob().run() }, BelnoTorStateDHandler(this))
    }

    fun querySkus() {
        // The SKU result from PaySdk is written straight into skuState, with no handler in
        // between.
        AppInitializer.launchRequest(viewModelScope, { PaySdk.querySkus() }, { skuState.value = it })
    }
}
