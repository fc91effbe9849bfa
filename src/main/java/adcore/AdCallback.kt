package adcore

/**
 * Result of one ad load; an ad unit's loader (ads.tracking.AdTracker) also tells the show, click,
 * reward and video events of its ads (key names the ad).
 */
interface AdCallback {
    fun onAdLoaded()

    fun onError()

    fun onShow(key: String?, params: Map<*, *>?) {}

    fun onClick(key: String?, params: Map<*, *>?) {}

    fun onReward(times: Int, extras: Map<*, *>?, directShow: Boolean) {}

    fun onVideoSkip(params: Map<*, *>?) {}

    fun onVideoComplete(params: Map<*, *>?) {}
}
