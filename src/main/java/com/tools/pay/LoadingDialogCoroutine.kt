package com.tools.pay

import android.app.Activity

// Shows the loading dialog while waiting for the pending action, then hides it.
suspend fun showLoadingDialog(activity: Activity) {
    PaySdk.showLoading(activity)
    // Suspends until the action completes; the dialog stays shown meanwhile.
    ActivityAction.waitForAction()
    PaySdk.hideLoading(activity)
}
