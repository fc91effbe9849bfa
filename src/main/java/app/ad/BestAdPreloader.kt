/*
 * Decides whether to warm the interstitial and banner ad pool for an activity and, if so, starts
 * loading. It reads the interstitial switch and preload count from AdManager.remoteConfig and the
 * VIP flag from AccountManager. It then either records a skip event or records a start event and
 * hands off to preloadBestAd.
 */
package app.ad

import account.AccountManager
import ads.funsdk.AdManager as FunSdkAdManager
import adcore.AdSdk as CoreAdSdk
import android.app.Activity
import com.quarolia.zsxc.logd
import geo.ReportManager

/* 顶置广告预加载 */
object BestAdPreloader : (Activity) -> Unit {

    override operator fun invoke(activity: Activity) {
        val openBestAd = AdManager.remoteConfig.interstitialAd.isOpen
        val preloadCount = AdManager.remoteConfig.adScenes.preloadAdCount
        val isVip = AccountManager.isVip()
        logd(
            "AdManager",
            "preloadBestAd，插屏广告开关：$openBestAd，预加载广告个数：${preloadCount}"
        )
        // Any one of the three conditions causes a skip. The reason parameter packs all three
        // values, for example "open:true, count:0, vip:false".
        if (!openBestAd || preloadCount <= 0 || isVip) {
            ReportManager.trackParamEvent("best_ad_preload_skipped", "reason", "open:$openBestAd, count:$preloadCount, vip:$isVip")
            return
        }
        ReportManager.onEvent("best_ad_preload_start", type = 1)
        ReportManager.trackEvent("best_ad_preload_start")
        preloadBestAd(activity)
    }

    private fun preloadBestAd(activity: Activity) {
        FunSdkAdManager.interstitialCodeIds.addAll(arrayOf("YOUR_INTERSTITIAL_CODE_ID"))
        FunSdkAdManager.bannerCodeIds.addAll(arrayOf("YOUR_BANNER_CODE_ID"))

        val loadAction = { FunSdkAdManager.loadAll(activity) }
        // Run now if the SDK is ready, otherwise queue until initialization finishes
        if (CoreAdSdk.initialized) {
            loadAction.invoke()
        } else {
            FunSdkAdManager.pendingTasks.add(loadAction)
        }
    }
}
