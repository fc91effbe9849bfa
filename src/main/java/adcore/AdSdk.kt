package adcore

import ad.request.AdRequestConfig
import ad.sdk.AdLoadContext
import ad.serial.ActivityRef
import ad.serial.AdRequest
import ad.serial.SerialAdLoader
import android.app.Activity
import android.view.ViewGroup

/**
 * The ad loader: one serial slot (ad.serial.SerialAdLoader) per code id, which loads, prices and
 * shows the slot's ads through its units' adapters and reports each show to an [AdLogger].
 */
class AdSdk private constructor() {

    private val slots = HashMap<String, SerialAdLoader>()

    /** The callbacks waiting for each slot's load in flight. */
    private val loading = HashMap<String, MutableList<AdCallback>>()

    /**
     * The slot of the code id, made on first use from the app's ad config: one group holding the
     * code id's own full-screen unit on the GroMore/CSJ network under the config's app id.
     */
    private fun slot(codeId: String): SerialAdLoader = slots.getOrPut(codeId) {
        val config = ActivityRef(codeId, FULL_SCREEN.toString(), false, false)
        val group = ActivityRef.GroupConfig(GROUP_TIMEOUT_MS)
        val platform = AdRequestConfig.Platform("csj", ads.funsdk.AdSdk.getConfig().adAppId)
        val unit = AdRequestConfig.AdRequestInfo(codeId, "full", "csj", platform, false, 0.0, false, true)
        group.items.add(ActivityRef.AdItemConfig(unit, group, 1))
        config.groups.add(group)
        SerialAdLoader(config, AdRequest(codeId, FULL_SCREEN))
    }

    fun isLoaded(codeId: String): Boolean = slot(codeId).isReady

    /** Price of the code id's best loaded ad, 0 when none is loaded. */
    fun getPrice(codeId: String): Double = slot(codeId).collectBidInfos().maxOfOrNull { it.price } ?: 0.0

    /**
     * Loads an ad of the code id; a load asked for while the slot's load is in flight joins it, so
     * each callback hears the result of one load.
     */
    fun load(activity: Activity, codeId: String, callback: AdCallback?) {
        loading[codeId]?.let { waiting ->
            callback?.let { waiting += it }
            return
        }
        val callbacks = listOfNotNull(callback).toMutableList()
        loading[codeId] = callbacks
        slot(codeId).load(activity, AdLoadContext(activity, 0f, 0f), object : AdCallback {
            override fun onAdLoaded() {
                loading.remove(codeId)
                callbacks.forEach { it.onAdLoaded() }
            }

            override fun onError() {
                loading.remove(codeId)
                callbacks.forEach { it.onError() }
            }
        })
    }

    /** Shows a loaded ad of the code id; the listener hears its show, click, reward and close. */
    fun show(activity: Activity, container: ViewGroup?, codeId: String, listener: AdLogger?) {
        slot(codeId).show(activity, container, listener)
    }

    companion object {
        /** The full-screen video type (ad.type.AdTypeResolver), loaded by ad.config.FullScreenVideoAdapter. */
        private const val FULL_SCREEN = 3
        private const val GROUP_TIMEOUT_MS = 5000L

        private val instance = AdSdk()

        /** Set once the ad modules are initialized (ads.funsdk.AdSdk.init). */
        @JvmStatic
        var initialized = false

        @JvmStatic
        fun getInstance(): AdSdk = instance
    }
}
