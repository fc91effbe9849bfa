package app.ad

import ad.parser.AdRipperParser
import ads.funsdk.AdSdk
import ads.funsdk.DefaultStrategyController
import android.view.ViewGroup
import com.quarolia.zsxc.LauncherActivity
import geo.ReportManager

class SplashAdShower(
    private val activity: LauncherActivity,
    private val adContainer: ViewGroup,
    private val listener: AdRipperParser,
    private val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Returns without calling onFinish, because the activity is finishing or already
        // destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        val strategy =
            AdSdk.config.enableChecker ?: DefaultStrategyController
        val enable = strategy.isEnable()
        if (!enable) {
            logDebug("AdManager", "showSplashAd disable")
            ReportManager.trackParamEvent("splash_ad_disable", "paid_user", isPaidUser().toString())
            onFinish()
            return
        }
        val count = remoteConfig.adScenes.appLaunch.adCount
        // A non-positive launch count, or canShowScreenAd() returning false, ends the splash at
        // once through onFinish.
        if (count <= 0 || !canShowScreenAd()) {
            onFinish()
            return
        }
        logDebug("AdManager", "--------------showSplashAd[$count]-------------")
        logDebug("AdManager", "showSplashAdSequence count: $count")
        logDebug("AdManager", "showSplashAdSequence adCache.size: ${SplashAdManager.getCachedAdKeys().size}")
        val sequenceListener = SplashSequenceListener(activity, adContainer, listener, onFinish)
        if (SplashAdManager.getCachedAdKeys().isNotEmpty()) {
            logDebug("AdManager", "showSplashAdSequence 开始展示广告")
            ReportManager.trackExtendedEvent("splash_ad_show_start", 1, 2)
            ReportManager.trackEvent("splash_ad_show_start", 0, 6)
            // getCachedAdKeys() is recomputed on each call. The key shown comes from a fresh
            // readiness check made after the sequence has started.
            SplashAdManager.launchSequence(activity, adContainer, sequenceListener, onFinish)
            AdSdk.showBannerAd(activity, adContainer, SplashAdManager.getCachedAdKeys()[0], sequenceListener)
        } else {
            logDebug("AdManager", "showSplashAdSequence 没有缓存的广告")
            ReportManager.trackEvent("splash_ad_no_cache", 0, 6)
            onFinish()
        }
    }
}
