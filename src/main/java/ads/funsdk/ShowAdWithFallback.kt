package ads.funsdk

import adcore.AdSdk as CoreAdSdk
import adcore.AdLogger
import android.app.Activity
import com.quarolia.zsxc.ad.BestAdSequence

class ShowAdWithFallback(
    val activity: Activity?,
    val fallbackAction: (() -> Unit)?,
    listener: BestAdSequence,
) : () -> Unit {

    val appId: String = "YOUR_INTERSTITIAL_CODE_ID"

    val listener: AdLogger = listener

    override fun invoke() {
        // Shows only on a live activity; a null, finishing or destroyed one runs fallbackAction
        // instead, when given.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            CoreAdSdk.getInstance().show(
                activity,
                null,
                appId,
                AppScopeHolder(listener, activity, appId)
            )
        } else {
            fallbackAction?.invoke()
        }
    }
}
