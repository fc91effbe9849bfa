package com.tools.pay

import android.app.Activity
import com.tools.pay.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// When the payment activity resumes, clears the activity callback and resumes
// the pending payment.
object PayActivityResumeHandler : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        Logger.d("onActivityResumed ${activity.javaClass.name}")
        // Matches by class name, so any instance of that activity class triggers the check.
        if (activity.javaClass.name == WeChatPlatform.resumeActivityName) {
            WeChatPlatform.clearActivityCallback()
            // Main dispatcher, so resumePendingPay and its failure report run on the main thread.
            MainScope().launch {
                resumePendingPay()
            }
        }
    }

}
