/*
 * Chains best-ad shows through AdSdk, passing itself as the callback. logWarn and logVerbose
 * (which also records a show_error failure) each spend one of remainingAds. If some remain and no
 * interstitial interval is active, they request another show; otherwise they forward to listener,
 * detach the shared observer and clear BestAdManager.adShowing. The first logDebug instead
 * forwards, attaches the observer and sets the flag.
 */
package com.quarolia.zsxc.ad

import android.app.Activity
import androidx.lifecycle.Lifecycle
import ad.parser.AdRipperParser
import app.ad.AdEvent
import app.ad.AdManager
import app.ad.AdTracking
import ads.funsdk.AdSdk
import geo.ReportManager

/**
 * 依次展示最优广告，直到 remainingAds 用尽或处于插屏间隔内。
 * @param lifecycle 组件生命周期。 或者 ui 组件生命周期
 */
class BestAdSequence(
    private var remainingAds: Int,
    private val sceneKey: String,
    private val activity: Activity,
    private val fallback: FallbackAction,
    private val listener: AdRipperParser?, // 后续事件(如果已展示的话);用于逻辑层面的回调通知.
    private val lifecycle: Lifecycle?,
) : AdRipperParser() {

    /**
     * add returns false after the first SHOWEN, so later show callbacks skip the listener and
     * observer setup.
     */
    private val showEvents = mutableSetOf<AdEvent>()
    /**
     * Tracking and the last-show timestamp are updated on every call, repeats included.
     */
    override fun logDebug(msg: String, log: String, adEvent: String) {
        AdTracking.recordShow(sceneKey)
        val adPrefs = AdManager.prefs
        val currentTimeMillis = System.currentTimeMillis()
        adPrefs.prefs.edit().putLong(adPrefs.KEY_LAST_BEST_AD_SHOW_TIME, currentTimeMillis).apply()
        if (showEvents.add(AdEvent.SHOWEN)) {
            listener?.logDebug(msg, log, adEvent)
            lifecycle?.addObserver(BestAdManager.lifecycleObserver)
            BestAdManager.adShowing = true
        }
    }

    override fun logWarn(msg: String) {
        // Decrement first: with remainingAds 2, one more show may follow; with 1 it hits 0 and the
        // chain ends.
        remainingAds--
        if (remainingAds > 0 && !AdManager.isInterstitialInInterval()) {
            // Readiness only picks cached or no-cache tracking; the show is requested either way.
            if (AdSdk.isAdReady("6011011730-1250531781") || AdSdk.isAdReady("6071011731-1659930943")) {
                AdTracking.recordCached(sceneKey)
                AdTracking.recordShowStart(sceneKey)
            } else {
                AdTracking.recordNoCache(sceneKey)
            }
            ReportManager.trackEvent("best_ad_show_start") // 开始时机
            AdSdk.showBestAd(activity, this, fallback)
        } else {
            listener?.logWarn(msg)
            lifecycle?.removeObserver(BestAdManager.lifecycleObserver)
            BestAdManager.adShowing = false
        }
    }

    override fun logVerbose(msg: String) {
        remainingAds--
        AdTracking.recordShowFail(sceneKey, "show_error")
        if (remainingAds > 0 && !AdManager.isInterstitialInInterval()) {
            if (AdSdk.isAdReady("6011011730-1250531781") || AdSdk.isAdReady("6071011731-1659930943")) {
                AdTracking.recordCached(sceneKey)
                AdTracking.recordShowStart(sceneKey)
            } else {
                AdTracking.recordNoCache(sceneKey)
            }
            ReportManager.trackEvent("best_ad_show_start")
            AdSdk.showBestAd(activity, this, fallback)
        } else {
            listener?.logVerbose(msg)
            lifecycle?.removeObserver(BestAdManager.lifecycleObserver)
            BestAdManager.adShowing = false
        }
    }
}
