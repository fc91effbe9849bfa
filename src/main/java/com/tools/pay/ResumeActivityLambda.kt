/*
 * Runs on each activity resume. When the resumed activity is the one given at construction, it
 * removes the resume watcher and starts polling the sign result for orderInfo in the app scope.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.utils.Logger
import kotlinx.coroutines.launch

class ResumeActivityLambda(
    private val targetActivity: Activity,
    private val orderInfo: String?,
) : (Activity) -> Unit {
    override fun invoke(resumeActivity: Activity) {
        Logger.d("onActivityResumed ${resumeActivity.javaClass.name}")
        if (targetActivity == resumeActivity) {
            WeChatPlatform.clearActivityCallback()
            AppScopes.scope.launch {
                orderInfo?.let { WeChatPlatform.checkSignResult(it) }
            }
        }
    }
}
