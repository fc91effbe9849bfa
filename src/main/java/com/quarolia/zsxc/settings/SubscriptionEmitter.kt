/*
 * Applies each UiAction to the fragment. Both kinds refresh the profile, a success sets VIP from
 * the user's isVip (false for a null user) and then reloads the SDK flag, an empty action clears
 * VIP, and null is ignored.
 */
package com.quarolia.zsxc.settings

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionEmitter(private val fragment: SettingFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val action = value as SettingFragmentVM.UiAction?
        when (action) {
            is SettingFragmentVM.UiAction.QueryUserInfoSuccessAction -> {
                fragment.refreshProfile()
                fragment.updateVipStatus(action.userInfo?.isVip ?: false)
                fragment.getViewModel()?.loadVipStatus()
            }
            is SettingFragmentVM.UiAction.EmptyUserInfoAction -> {
                fragment.refreshProfile()
                fragment.updateVipStatus(false)
            }
            null -> {}
        }
    }
}
