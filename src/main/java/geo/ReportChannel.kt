package geo

import android.app.Application
import android.content.Context
import android.util.Log

/**
 * One analytics destination. ReportManager sends each event to every channel whose bit is set in
 * the event's type mask.
 */
interface ReportChannel {
    fun start2(sourceContext: Context)

    fun initialize(sourceContext: Application, configData: ReportConfig)

    fun isEventEnabled(event: Int): Boolean

    fun endEvent(sourceContext: Context, info: String)

    fun endEventWithParams(sourceContext: Context, baseInfo: String, paramMap: Map<String, String?>)

    fun logEvent(sourceContext: Context, paramInfo: String, paramMap: Map<String, String>)

    fun logSimpleEvent(sourceContext: Context, eventKey: String)

    fun flush(sourceContext: Context)

    object ReportLogger {
        fun logEventDebug(tag: String?, event: String?, params: Map<String, Any?>?) {
            if (ReportManager.enabled) {
                Log.d("report", "[$tag] $event ${params ?: ""}")
            }
        }
    }
}
