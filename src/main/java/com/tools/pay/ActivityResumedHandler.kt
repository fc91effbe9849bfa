/*
 * Acts as the resume callback for one paying activity. When that activity resumes, it removes the
 * watcher and starts polling the payment result. Resumes of any other activity are only logged.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.utils.Logger
import kotlinx.coroutines.launch

class ActivityResumedHandler(val targetActivity: Activity) : (Activity) -> Unit {

    override fun invoke(resumeActivity: Activity) {
        Logger.d("onActivityResumed ${resumeActivity.javaClass.name}")
        if (targetActivity == resumeActivity) {
            // The watcher is removed before polling starts, so a later resume of the same activity
            // cannot start a second poll.
            EasyPayPlatform.unregisterResumeWatcher(resumeActivity)
            AppScopes.scope.launch {
                EasyPayPlatform.pollPayResult(EasyPayPlatform)
            }
        }
    }

}
