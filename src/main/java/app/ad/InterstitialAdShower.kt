/*
 * Shows an interstitial for a BestAdSequence and runs the optional fallback when no ad can be
 * shown. Each call records a start event and then does one of three things. It calls fallback when
 * the SDK refuses, shows through ShowAdWithFallback when the ad is already loaded, or loads it
 * with an AdLoadListener holding the same show action and fallback.
 */
package app.ad

import adcore.AdSdk as CoreAdSdk
import ads.funsdk.AdLoadListener
import ads.funsdk.AdManager as FunSdkAdManager
import ads.funsdk.ShowAdWithFallback
import android.app.Activity
import com.quarolia.zsxc.ad.BestAdSequence
import geo.ReportManager
import com.quarolia.zsxc.logd

class InterstitialAdShower(
    private val activity: Activity,
    private val sequence: BestAdSequence,
    private val fallback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        logd("AdManager", "showBestAdSequence showInterstitialAd")
        ReportManager.trackEvent("interstitial_show_start")
        if (!FunSdkAdManager.canShowInterstitial()) {
            // fallback may be null, in which case nothing happens on this path.
            fallback?.invoke()
        } else {
            val showAd = ShowAdWithFallback(activity, fallback, sequence)
            // Show directly when already loaded, otherwise load first and show on success
            if (CoreAdSdk.getInstance().isLoaded("YOUR_INTERSTITIAL_CODE_ID")) {
                showAd.invoke()
            } else {
                FunSdkAdManager.loadInterstitial(
                    activity,
                    "YOUR_INTERSTITIAL_CODE_ID",
                    AdLoadListener(showAd, fallback),
                )
            }
        }
    }
}
