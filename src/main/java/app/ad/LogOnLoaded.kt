package app.ad

/**
 * Stateless load callback that only writes a verbose log entry.
 */
object LogOnLoaded : () -> Unit {
    override fun invoke() {
        bestAdFlow.logVerbose("onLoaded")
    }
}
