/*
 * Adds follow-up ad loading tied to one activity to the base ad event listener. Results for
 * interstitial ids reload all interstitials. Results for banner ids load reward videos for every
 * banner id when ads are allowed, and can schedule a delayed retry. Events for banner ids, when
 * enabled, show the highest-priced interstitial on the current activity, or reload interstitials
 * when the selection is empty.
 */
package ads.funsdk

import adcore.AdLogger
import activity.ActivityTracker
import adcore.AdSdk
import ads.funsdk.AdManager.bannerCodeIds
import ads.funsdk.AdManager.interstitialCodeIds
import ads.funsdk.AdManager.isAdAllowed
import ads.funsdk.AdManager.loadAllInterstitials
import ads.funsdk.AdManager.loadRewardVideo
import ads.funsdk.AdManager.selectHighestPriceSid
import android.app.Activity

class ActivityAdListener(logger: AdLogger?, private val activity: Activity?, private val delayed: Boolean, private val enabled: Boolean) : AdEventListener(logger) {
    override fun onResult(codeId: String?, event: String?, sid: String?) {
        super.onResult(codeId, event, sid)
        val activity = activity ?: return
        // Nothing is loaded once the activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        when (codeId) {
            in interstitialCodeIds -> loadAllInterstitials(activity)
            in bannerCodeIds -> {
                if (isAdAllowed()) bannerCodeIds.forEach { loadRewardVideo(activity, it) }
                // Retry the interstitial a little later on the main thread.
                if (delayed) mainHandler.postDelayed(AdRetryRunnable(), 3000)
            }
        }
    }

    override fun onEvent(sid: String?) {
        super.onEvent(sid)
        if (sid in bannerCodeIds && enabled) {
            val activity = ActivityTracker.currentActivity ?: return
            val best = selectHighestPriceSid(interstitialCodeIds)
            if (best.isNotEmpty()) AdSdk.getInstance().show(activity, null, best, AdDismissCallback(activity)) else loadAllInterstitials(activity)
        }
    }
}
