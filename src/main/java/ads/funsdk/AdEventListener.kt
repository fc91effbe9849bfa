package ads.funsdk

import adcore.AdLogger

/**
 * Passes every show event on to logger; subclasses react through onResult (ad shown) and onEvent
 * (ad closed).
 */
open class AdEventListener(private val logger: AdLogger?) : AdLogger {
    open fun onResult(codeId: String?, event: String?, sid: String?) {}

    open fun onEvent(sid: String?) {}

    override fun logDebug(sid: String?, adType: String?, info: String?) {
        logger?.logDebug(sid, adType, info)
        onResult(sid, adType, sid)
    }

    override fun logInfo(sid: String?, adType: String?, info: String?) {
        logger?.logInfo(sid, adType, info)
    }

    override fun logVerbose(sid: String?) {
        logger?.logVerbose(sid)
    }

    override fun logError(sid: String?, adType: String?, info: String?) {
        logger?.logError(sid, adType, info)
    }

    override fun logWarn(sid: String?) {
        logger?.logWarn(sid)
        onEvent(sid)
    }
}
