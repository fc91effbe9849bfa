/*
 * Implements ReportChannel for event bit 1, sending events either straight to
 * AppConfig.reportEvent or queuing them on ReportWorker's handler. Each flush records "start",
 * arms a shake detector for one minute and starts a battery reading. ShakeListener and
 * BatteryInfoTask call back into endEventWithParams and read the shared detector field, so the
 * detector built on the first flush is reused by later ones. logEvent and logSimpleEvent queue
 * records only in the main process, while debug logging runs in every process.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import geo.ReportChannel
import geo.ReportConfig
import report.AppConfig
import report.DeviceUtils
import report.EventRecordTask
import report.ReportWorker
import sensor.ShakeDetector
import java.util.HashMap

/**
 * Channel that records events into the report SDK queue and, on flush, reports shake and battery
 * info.
 */
class BehaviorTracker : ReportChannel {

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the tracker
     * must be created on a looper thread; it runs the one-minute shake stop.
     */
    val handler = Handler()
    /**
     * Created lazily in flush and shared with ShakeListener, which unregisters it after the first
     * shake.
     */
    var detector: ShakeDetector? = null

    override fun start2(sourceContext: Context) {}

    override fun isEventEnabled(event: Int): Boolean {
        // Only bit 1 of the mask selects this channel, so masks 1 and 3 enable it and mask 2 does
        // not.
        return (event and 1) != 0
    }

    override fun endEvent(sourceContext: Context, info: String) {
        AppConfig.reportEvent(info, null, false)
        logDebug("xh", info, null)

    }

    override fun endEventWithParams(
        sourceContext: Context,
        baseInfo: String,
        paramMap: Map<String, String?>,
    ) {
        // Copies the parameters into a HashMap<String, Any?> to match reportEvent's parameter
        // type.
        AppConfig.reportEvent(baseInfo, HashMap<String, Any?>(paramMap), false)
        logDebug("xh", baseInfo, paramMap)

    }

    override fun initialize(sourceContext: Application, configData: ReportConfig) {
    }

    override fun flush(sourceContext: Context) {
        endEvent(sourceContext, "start")
        if (detector == null) {
            detector = ShakeDetector(sourceContext)
        }
        detector?.apply {
            // Each flush installs a new ShakeListener, which restores a listener that an earlier
            // shake or timeout cleared.
            listener = ShakeListener(sourceContext, this@BehaviorTracker)
            apply {
                sensorManager =
                    context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensorManager?.apply {
                    accelerometer = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                }
            }
            apply {
                // Without an accelerometer nothing is registered, but the timeout and the battery
                // task below still run.
                if (accelerometer != null) {
                    sensorManager!!
                        .registerListener(
                            this,
                            accelerometer as Sensor?,
                            SensorManager.SENSOR_DELAY_GAME,
                        )
                }
            }
        }
        // Shake detection stops after a minute.
        handler.postDelayed({
            // Clearing the listener here has the same effect as in ShakeListener: no shake is
            // reported after the timeout.
            detector?.run {
                sensorManager?.unregisterListener(this)
                listener = null
            }
        }, 60000L)
        // Each flush starts a new thread that reports the battery level once.
        Thread(BatteryInfoTask(sourceContext, this)).start()
    }

    override fun logEvent(sourceContext: Context, paramInfo: String, paramMap: Map<String, String>) {
        // Records are queued only in the main process; other processes still produce the debug log
        // below.
        if (DeviceUtils.isMainProcess(AppConfig.context, AppConfig.processName())) {
            val currentTimeMillis = System.currentTimeMillis()
            ReportWorker.ensureInitialized()
            // The timestamp is taken when the event is logged, not when the worker thread
            // processes it.
            ReportWorker.handler.post(EventRecordTask(paramInfo, currentTimeMillis, paramMap))
            if (AppConfig.initialized) {
                // Restart the one-second flush timer on every new event.
                ReportWorker.handler.run {
                    removeCallbacks(ReportWorker.flushTask)
                    // Events at 0 ms and 800 ms leave a single flush at 1800 ms, because each
                    // event removes the pending flush first.
                    postDelayed(ReportWorker.flushTask, 1000L)
                }
            }
        }
        ReportChannel.ReportLogger.logEventDebug("xh_behavior", paramInfo, paramMap)
    }

    /**
     * Same queuing path as logEvent, but the record carries no parameters.
     */
    override fun logSimpleEvent(sourceContext: Context, eventKey: String) {
        if (DeviceUtils.isMainProcess(AppConfig.context, AppConfig.processName())) {
            val currentTimeMillis = System.currentTimeMillis()
            ReportWorker.ensureInitialized()
            ReportWorker.handler.post(EventRecordTask(eventKey, currentTimeMillis, null))
            if (AppConfig.initialized) {
                ReportWorker.handler.run {
                    removeCallbacks(ReportWorker.flushTask)
                    postDelayed(ReportWorker.flushTask, 1000L)
                }
            }
        }
        logDebug("xh_behavior", eventKey, null)

    }

    /**
     * Passes through to ReportLogger.logEventDebug; callers pass a label such as "xh" as the first
     * argument.
     */
    fun logDebug(
        sourceContext: String?,
        sourceInfo: String?,
        sourceContent: Map<String, Any?>?,
    ) {
        ReportChannel.ReportLogger.logEventDebug(sourceContext, sourceInfo, sourceContent)
    }
}
