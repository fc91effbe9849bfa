package app.ad

import account.AccountManager
import adinit.InitState
import ads.funsdk.AdManager as FunSdkAdManager
import android.app.Activity
import app.subscribe.ui.ViewFactoryAction
import geo.ReportManager

/* 顶置广告预加载 */
object BestAdPreloader {

    operator fun invoke(activity: Activity) {
        val openBestAd = remoteConfig.interstitialAd.isOpen()
        val preloadCount = remoteConfig.adScenes.preloadAdCount
        val isVip = AccountManager.isVip()
        logDebug(
            "AdManager",
            "preloadBestAd，插屏广告开关：$openBestAd，预加载广告个数：${preloadCount}"
        )
        // Preloading is skipped if the interstitial switch is off, the configured count is zero or
        // negative, or the user is VIP. The reason event reports all three values.
        if (!openBestAd || preloadCount <= 0 || isVip) {
            ReportManager.trackParamEvent("best_ad_preload_skipped", "reason", "open:$openBestAd, count:$preloadCount, vip:$isVip")
            return
        }
        ReportManager.trackExtendedEvent("best_ad_preload_start", 1, 2)
        ReportManager.trackEvent("best_ad_preload_start", 0, 6)
        preloadBestAd(activity)
    }

    private fun preloadBestAd(activity: Activity) {
        FunSdkAdManager.interstitialCodeIds.addAll(arrayOf("YOUR_INTERSTITIAL_CODE_ID"))
        FunSdkAdManager.bannerCodeIds.addAll(arrayOf("YOUR_BANNER_CODE_ID"))

        // Loading runs now only if the SDK is initialized. Otherwise it waits in pendingTasks.
        val loadAction = ViewFactoryAction(activity, 1)
        // Run now if the SDK is ready, otherwise queue until initialization finishes
        if (InitState.initialized) {
            loadAction.invoke()
        } else {
            FunSdkAdManager.pendingTasks.add(loadAction)
        }
    }
}
