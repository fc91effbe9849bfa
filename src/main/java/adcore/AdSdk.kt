package adcore

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * The ad loader: loads one ad per code id through the GroMore/CSJ SDK, keeps it until shown and
 * reports the show to an [AdLogger].
 */
class AdSdk private constructor() {

    private val loadedAds = HashMap<String, TTFullScreenVideoAd>()

    fun isLoaded(codeId: String): Boolean = loadedAds.containsKey(codeId)

    /** eCPM of the loaded ad of the code id, 0 when none is loaded. */
    fun getPrice(codeId: String): Double =
        loadedAds[codeId]?.mediationManager?.showEcpm?.ecpm?.toDoubleOrNull() ?: 0.0

    fun load(activity: Activity, codeId: String, callback: AdCallback?) {
        if (isLoaded(codeId)) {
            callback?.onAdLoaded()
            return
        }
        val slot = AdSlot.Builder().setCodeId(codeId).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                callback?.onError()
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                loadedAds[codeId] = ad
                callback?.onAdLoaded()
            }

            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {}
        })
    }

    /** Shows the loaded ad of the code id once; without one the listener gets a show error. */
    fun show(activity: Activity, container: ViewGroup?, codeId: String, listener: AdLogger?) {
        val ad = loadedAds.remove(codeId)
        if (ad == null) {
            listener?.logVerbose(codeId)
            return
        }
        val adType = ad.mediationManager?.showEcpm?.sdkName ?: ""
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                listener?.logDebug(codeId, adType, "")
            }

            override fun onAdVideoBarClick() {
                listener?.logInfo(codeId, adType, "")
            }

            override fun onAdClose() {
                listener?.logWarn(codeId)
            }

            override fun onVideoComplete() {
                listener?.logError(codeId, adType, "")
            }

            override fun onSkippedVideo() {}
        })
        ad.showFullScreenVideoAd(activity)
    }

    companion object {
        private val instance = AdSdk()

        /** Set once the ad modules are initialized (ads.funsdk.AdSdk.init). */
        @JvmStatic
        var initialized = false

        @JvmStatic
        fun getInstance(): AdSdk = instance
    }
}
