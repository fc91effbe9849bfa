package ads.funsdk

/** Decides whether the ad SDK may show ads. */
interface EnableChecker {
    fun isEnable(): Boolean
}
