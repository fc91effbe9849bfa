package ads.funsdk

import adcore.AdLogger
import android.app.Activity

/** Passes the show on to listener and loads the next ad of the code id once this one shows. */
class AppScopeHolder(listener: AdLogger?, private val activity: Activity, private val codeId: String) : AdEventListener(listener) {
    override fun onResult(codeId: String?, event: String?, sid: String?) {
        if (!activity.isFinishing && !activity.isDestroyed) AdManager.loadInterstitial(activity, this.codeId, null)
    }
}
