package ads

import ad.parser.AdRipperParser
import android.app.Activity

/** Closes the placeholder page once the best-ad sequence ends (last ad closed or failed). */
class BestAdListener(private val activity: Activity) : AdRipperParser() {
    override fun logWarn(sid: String?) {
        activity.finish()
    }

    override fun logVerbose(sid: String?) {
        activity.finish()
    }
}
