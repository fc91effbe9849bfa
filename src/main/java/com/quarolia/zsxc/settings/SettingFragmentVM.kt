/*
 * Holds the settings screen's state: a nullable UiAction in a state flow that other classes write
 * and that is exposed read-only as uiState, plus a LiveData subscription flag. loadVipStatus fills
 * the flag from the payment SDK on viewModelScope, and refreshSubscription asks the team server
 * again before signalling an update.
 */
package com.quarolia.zsxc.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import app.team.ui.CoroutineTools
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import api.PayApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingFragmentVM @Inject constructor(private val payApi: PayApi) : ViewModel()  {

    val stateFlow = MutableStateFlow<UiAction?>(null)
    val uiState = stateFlow.asStateFlow()
    val vipLiveData = MutableLiveData<Boolean>(false)
    sealed class UiAction {
        class EmptyUserInfoAction: UiAction()
        // The time field makes a new success action unequal to an earlier one with the same user
        // and subscription, so distinctUntilChanged downstream still passes it; the Long
        // milliseconds are cut to their low 32 bits.
        data class QueryUserInfoSuccessAction(
            val userInfo: User?,
            val subscribeInfo: SubscribeInfo?,
            val time: Int = System.currentTimeMillis().toInt()
        ): UiAction()
    }

    /**
     * Asks the team server for the user again; notifyUpdate runs only after it answers, and if
     * the request throws, nothing is notified.
     */
    suspend fun refreshSubscription() {
        payApi.getTeamUserInfo()
        CoroutineTools.notifyUpdate()
    }

    fun loadVipStatus()  {
        viewModelScope.launch {
            vipLiveData.value = PaySdk.isOnSubscribe()
        }
    }
}
