package ads.funsdk

import adcore.AdCallback
import android.app.Activity
import adcore.AdSdk as CoreAdSdk

/**
 * The ad SDK's slots: interstitial and banner code ids, their loads, and the tasks waiting for the
 * loader to be initialized.
 */
object AdManager {
    val interstitialCodeIds = LinkedHashSet<String>()
    val bannerCodeIds = LinkedHashSet<String>()

    /** Run once the loader is initialized ([AdSdk.init]). */
    val pendingTasks = mutableListOf<() -> Any?>()

    /** Ads are allowed unless the configured strategy says otherwise. */
    fun isAdAllowed(): Boolean = AdSdk.getConfig().strategyController?.isEnable() ?: true

    fun canShowInterstitial(): Boolean = isAdAllowed()

    fun loadBannerAds(activity: Activity, codeId: String, callback: AdCallback?) {
        CoreAdSdk.getInstance().load(activity, codeId, callback)
    }

    fun loadInterstitial(activity: Activity, codeId: String, callback: AdCallback?) {
        CoreAdSdk.getInstance().load(activity, codeId, callback)
    }

    fun loadAllInterstitials(activity: Activity) {
        interstitialCodeIds.forEach { loadInterstitial(activity, it, null) }
    }

    fun loadRewardVideo(activity: Activity, codeId: String) {
        CoreAdSdk.getInstance().load(activity, codeId, null)
    }

    /** Loads every interstitial, and the banner ids too when ads are allowed. */
    fun loadAll(activity: Activity) {
        loadAllInterstitials(activity)
        if (isAdAllowed()) bannerCodeIds.forEach { loadRewardVideo(activity, it) }
    }

    /** The loaded code id with the highest price, or "" when none of them is loaded. */
    fun selectHighestPriceSid(codeIds: Collection<String>): String {
        val loader = CoreAdSdk.getInstance()
        return codeIds.filter { loader.isLoaded(it) }.maxByOrNull { loader.getPrice(it) } ?: ""
    }
}
