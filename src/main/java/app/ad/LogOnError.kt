package app.ad

/**
 * Stateless error callback that only writes a verbose log entry.
 */
object LogOnError : () -> Unit {
    override fun invoke() {
        bestAdFlow.logVerbose("onError")
    }
}
