/*
 * Collects uiState while the fragment is at least CREATED, drops repeated equal actions and feeds
 * each one to a SubscriptionEmitter; without a view model it returns at once.
 */
package com.quarolia.zsxc.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged

class SubscriptionObserver(private val fragment: SettingFragment) {
    suspend fun observe() {
        fragment.getViewModel()?.let { vm ->
            val flow = vm.uiState.flowWithLifecycle(
                fragment.lifecycle,
                Lifecycle.State.CREATED
            )
            flow.distinctUntilChanged().buffer(2).collect(
                SubscriptionEmitter(fragment)
            )
        }
    }
}
