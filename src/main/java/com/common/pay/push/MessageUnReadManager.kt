package com.common.pay.push

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

/** Asks the server for the unread message count on every resume and hands it to unReadCallback. */
class MessageUnReadManager(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    var unReadCallback: ((Int) -> Unit)? = null

    private val viewModel by lazy { ViewModelProvider(activity)[MessageViewModel::class.java] }

    override fun onCreate(owner: LifecycleOwner) {
        viewModel.unreadCountLiveData.observe(owner) { result ->
            result.body?.let { unReadCallback?.invoke(it) }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModel.loadUnreadCount()
    }
}
