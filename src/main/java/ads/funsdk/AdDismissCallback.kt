package ads.funsdk

import android.app.Activity

/** Listener of a retried interstitial: once it shows, the interstitials are loaded again. */
class AdDismissCallback(private val activity: Activity) : AdEventListener(null) {
    override fun onResult(codeId: String?, event: String?, sid: String?) {
        if (!activity.isFinishing && !activity.isDestroyed) AdManager.loadAllInterstitials(activity)
    }
}
