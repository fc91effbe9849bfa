package adcore

/** Result of one ad load. */
interface AdCallback {
    fun onAdLoaded()

    fun onError()
}
