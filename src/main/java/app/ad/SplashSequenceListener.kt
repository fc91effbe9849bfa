package app.ad

import ad.parser.AdRipperParser
import android.app.Activity
import android.view.ViewGroup

/**
 * Passes the splash ad's events on to listener; when an ad closes or fails, the next cached ad is
 * shown, and onFinish runs once none is left.
 */
class SplashSequenceListener(
    private val activity: Activity,
    private val adContainer: ViewGroup,
    private val listener: AdRipperParser,
    private val onFinish: () -> Unit,
) : AdRipperParser() {
    override fun logDebug(sid: String?, adType: String?, info: String?) {
        // The splash shows: the launcher reports it as shown when its page closes.
        SplashAdManager.state = AdEvent.SHOWEN
        listener.logDebug(sid, adType, info)
    }

    override fun logInfo(sid: String?, adType: String?, info: String?) {
        listener.logInfo(sid, adType, info)
    }

    override fun logWarn(sid: String?) {
        listener.logWarn(sid)
        next()
    }

    override fun logVerbose(sid: String?) {
        listener.logVerbose(sid)
        next()
    }

    private fun next() {
        if (activity.isFinishing || activity.isDestroyed) return
        SplashAdManager.showSplashAd(activity, adContainer, this, onFinish, onFinish)
    }
}
