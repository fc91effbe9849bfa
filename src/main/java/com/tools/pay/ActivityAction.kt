package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred

/** The return to the activity that a pending action waits for: notifyResumed marks it, waitForAction suspends until it is marked. */
internal object ActivityAction {
    private var resumed = CompletableDeferred<Activity>()

    fun notifyResumed(activity: Activity) {
        resumed.complete(activity)
    }

    suspend fun waitForAction(): Activity = resumed.await().also { resumed = CompletableDeferred() }
}
