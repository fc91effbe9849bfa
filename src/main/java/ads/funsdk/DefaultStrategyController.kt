package ads.funsdk

/** Used when the config names no strategy: ads enabled. */
object DefaultStrategyController : EnableChecker {
    override fun isEnable(): Boolean = true
}
