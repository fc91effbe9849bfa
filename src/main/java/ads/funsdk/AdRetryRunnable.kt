/*
 * Shows the highest-priced interstitial on the current activity, or reloads all interstitials when
 * the selection is empty; does nothing without a current activity.
 */
package ads.funsdk

import activity.ActivityTracker
import adcore.AdSdk
import ads.funsdk.AdManager.interstitialCodeIds
import ads.funsdk.AdManager.loadAllInterstitials
import ads.funsdk.AdManager.selectHighestPriceSid

class AdRetryRunnable : Runnable {
    override fun run() {
        val activity = ActivityTracker.currentActivity ?: return
        val best = selectHighestPriceSid(interstitialCodeIds)
        if (best.isNotEmpty()) AdSdk.getInstance().show(activity, null, best, AdDismissCallback(activity)) else loadAllInterstitials(activity)
    }
}
