package ads.funsdk

import adcore.AdSdk

class AdRetryRunnable : Runnable {
    override fun run() {
        // Does nothing when no activity is currently referenced.
        val activity = AppContext.activityRef?.get() ?: return
        val best = selectHighestPriceSid(interstitialCodeIds)
        // Shows the best-priced interstitial, or reloads all when none is selected.
        if (best.isNotEmpty()) AdSdk.getInstance().show(activity, null, best, AdDismissCallback(activity)) else loadAllInterstitials(activity)
    }
}
