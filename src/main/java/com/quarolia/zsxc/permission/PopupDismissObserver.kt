/*
 * Ties a permission popup to an activity's lifecycle: when the observed owner is destroyed, it
 * calls dismiss2 on the handler with the stored activity.
 */
package com.quarolia.zsxc.permission

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import permission.PermissionRequestHandler

class PopupDismissObserver(private val callback: PermissionRequestHandler,private val activity: Activity)
    : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        callback.dismiss2(activity)
    }
}
