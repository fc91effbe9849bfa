package com.tools.pay

import android.app.Activity
import com.tools.pay.utils.Logger
import kotlinx.coroutines.launch

// When the tracked activity resumes, notifies ActivityAction and shows the
// loading dialog while the pending action runs.
class LoadingActivityResumeHandler(
    val activity: Activity
) : (Activity) -> Unit {

    override fun invoke(resumeActivity: Activity) {
        Logger.d("onActivityResumed ${resumeActivity.javaClass.name}")
        // Activity doesn't override equals, so only this exact instance matches, not a recreated
        // one.
        if (activity == resumeActivity) {
            ActivityAction.notifyResumed(resumeActivity)
            // App-wide scope, so the wait isn't tied to this callback.
            AppScopes.scope.launch {
                showLoadingDialog(resumeActivity)
            }
        }
    }

}
