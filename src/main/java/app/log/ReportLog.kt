/*
 * Writes debug lines to Logcat tag "report" in the form {main}[subTag] msg, only if
 * ReportManager.enabled was true when the companion first loaded.
 */
package app.log

import android.util.Log
import geo.ReportManager

class ReportLog {

    companion object {

        val DEBUG: Boolean = ReportManager.enabled

        @JvmStatic
        fun logReport(subTag: String, msg: String) {
            if (DEBUG) {
                val log = StringBuffer()
                log.append("{").append(Thread.currentThread().name).append("}")
                log.append("[").append(subTag).append("] ").append(msg)
                Log.i("report", log.toString())
            }
        }
    }

}
