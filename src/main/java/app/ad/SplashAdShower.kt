/*
 * Runs the splash ad step for the launcher screen and calls onFinish whenever no ad will be shown.
 * The checks run in order: activity state, then the SDK strategy (or DefaultStrategyController
 * when none is configured), then the remote launch ad count and AdManager.canShowScreenAd. If all
 * pass and a ready key exists, it starts the timeout sequence and shows the first ready ad through
 * a SplashSequenceListener.
 */
package app.ad

import ad.parser.AdRipperParser
import ads.funsdk.AdSdk
import ads.funsdk.DefaultStrategyController
import android.view.ViewGroup
import com.quarolia.zsxc.LauncherActivity
import geo.ReportManager
import com.quarolia.zsxc.logd

class SplashAdShower(
    private val activity: LauncherActivity,
    private val adContainer: ViewGroup,
    private val listener: AdRipperParser,
    private val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Returning here does not call onFinish, so the caller gets no completion for a finishing
        // or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) return
        val strategy =
            AdSdk.getConfig().strategyController ?: DefaultStrategyController
        val enable = strategy.isEnable()
        if (!enable) {
            logd("AdManager", "showSplashAd disable")
            ReportManager.trackParamEvent("splash_ad_disable", "paid_user", AdManager.isPaidUser().toString())
            onFinish()
            return
        }
        val count = AdManager.remoteConfig.adScenes.appLaunch.adCount
        if (count <= 0 || !AdManager.canShowScreenAd()) {
            onFinish()
            return
        }
        logd("AdManager", "--------------showSplashAd[$count]-------------")
        logd("AdManager", "showSplashAdSequence count: $count")
        logd("AdManager", "showSplashAdSequence adCache.size: ${SplashAdManager.getCachedAdKeys().size}")
        val sequenceListener = SplashSequenceListener(activity, adContainer, listener, onFinish)
        if (SplashAdManager.getCachedAdKeys().isNotEmpty()) {
            logd("AdManager", "showSplashAdSequence 开始展示广告")
            ReportManager.onEvent("splash_ad_show_start", type = 1)
            ReportManager.trackEvent("splash_ad_show_start")
            SplashAdManager.launchSequence(activity, adContainer, sequenceListener, onFinish)
            // getCachedAdKeys is queried again here, so readiness is rechecked at the moment of
            // showing.
            AdSdk.showBannerAd(activity, adContainer, SplashAdManager.getCachedAdKeys()[0], sequenceListener)
        } else {
            logd("AdManager", "showSplashAdSequence 没有缓存的广告")
            ReportManager.trackEvent("splash_ad_no_cache")
            onFinish()
        }
    }
}
