/*
 * Packages a banner-ad load with its activity, value and callback as a callable.
 */
package ads.funsdk

import adcore.AdCallback
import android.app.Activity

class AdLaunchAction(private val activity: Activity, private val value: String, private val callback: AdCallback) : () -> Unit {
    override fun invoke() {
        AdManager.loadBannerAds(activity, value, callback)
    }
}
