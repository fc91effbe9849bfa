package ads.funsdk

import adcore.AdCallback

/** Shows the ad once it loads; a failed load runs the fallback. */
class AdLoadListener(private val show: () -> Unit, private val fallback: (() -> Unit)?) : AdCallback {
    override fun onAdLoaded() {
        show()
    }

    override fun onError() {
        fallback?.invoke()
    }
}
