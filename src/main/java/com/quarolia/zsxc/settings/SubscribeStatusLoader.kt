/*
 * Loads the current user and subscription into the view model's state flow. A missing user or any
 * exception gives EmptyUserInfoAction, and otherwise a success action is set, with subscription
 * info looked up only when pay is enabled and a subscription is active.
 */
package com.quarolia.zsxc.settings

import account.AccountManager
import com.tools.pay.PaySdk

class SubscribeStatusLoader(private val vm: SettingFragmentVM) {
    suspend fun load() {
        try {
            val userInfo = AccountManager.queryUser()
            if (userInfo == null) {
                vm.stateFlow.value = SettingFragmentVM.UiAction.EmptyUserInfoAction()
                return
            }
            // Subscription info of type 1 is preferred, type 5 is the fallback
            val subInfo = if (AccountManager.isPayEnabled() && PaySdk.isOnSubscribe()) {
                PaySdk.querySubscribeInfo(1) ?: PaySdk.querySubscribeInfo(5)
            } else null
            vm.stateFlow.value = SettingFragmentVM.UiAction.QueryUserInfoSuccessAction(userInfo, subInfo)
        } catch (e: Exception) {
            vm.stateFlow.value = SettingFragmentVM.UiAction.EmptyUserInfoAction()
        }
    }
}
