/*
 * Launches the app with consent and checks which events reach the test server's /xh/event
 * endpoint. The first test sets up a battery level and an accelerometer before launch, then feeds
 * acceleration samples and waits for the start, battery and shake events. The second fires events
 * with different type masks, then checks which ones are uploaded and that the local behaviour
 * table empties. Each test clears the server's recorded reports before the uploads it checks, and
 * cleanUp resets the static report queue after every test.
 */
package geo

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import android.os.BatteryManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import report.ReportDatabase
import report.ReportEvent
import server.TestServer

/** Events through the channels set up in App.onCreate (behaviour channel -> report queue -> server). */
@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each /xh/event upload holds a JSON array of events; they are flattened into (event_key,
     * event_extra_events) pairs, and optString turns a missing extra into the empty string.
     */
    private fun sentEvents(): List<Pair<String, String>> = server.reports.filter { it.path == "/xh/event" }.flatMap { r ->
        val arr = JSONArray(r.body)
        (0 until arr.length()).map { arr.getJSONObject(it).let { e -> e.getString("event_key") to e.optString("event_extra_events") } }
    }

    @Test
    fun launchFlushesTheBehaviourChannelToTheServer() {
        server.reports.clear()
        // The broadcast is sticky, so a receiver registered later at launch still gets it. A level
        // of 45 on a scale of 50 is the 90% that the assertion below expects.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50))
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // sendSensorEventToListeners below reaches only listeners registered with this
        // SensorManager, so the sensor must exist before launch.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        AppStart.launchWithConsent()
        assertTrue(sentEvents().toString(), AppStart.waitFor { sentEvents().map { it.first }.containsAll(listOf("start", "battery_inf")) })
        assertEquals("""{"battery":"90%"}""", sentEvents().first { it.first == "battery_inf" }.second)
        // A shake within the first minute is reported once.
        for (x in listOf(0f, 600f, 0f, 600f)) {
            // The x value alternates 0, 600, 0, 600, which gives three jumps of 600. Each sample
            // is 100 ms of real time after the previous one.
            Thread.sleep(100)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(x, 0f, 0f)).build())
        }
        assertTrue(AppStart.waitFor { sentEvents().any { it.first == "shake_inf" } })
        // Only one shake_inf may come out of the several jumps.
        assertEquals(listOf("""{"shake":"has_shake"}"""), sentEvents().filter { it.first == "shake_inf" }.map { it.second })
    }

    @Test
    fun theTypeMaskChoosesTheChannel() {
        AppStart.launchWithConsent()
        server.reports.clear()
        // Going by the event names, mask 1 selects only the behaviour channel and mask 3 selects
        // both; trackEvent takes no mask.
        ReportManager.trackTypedEvent(1, "behaviour_only", "k", "v")
        ReportManager.trackEvent("umeng_only")
        ReportManager.trackExtendedEvent(3, mapOf("k" to "w"), "both")
        // Behaviour-channel events leave the device with the report queue; Umeng-only ones don't enter it.
        assertTrue(AppStart.waitFor { sentEvents().map { it.first }.containsAll(listOf("behaviour_only", "both")) })
        // Comparing lists also checks that the uploads keep the call order.
        assertEquals(listOf("""{"k":"v"}""", """{"k":"w"}"""), sentEvents().filter { it.first in listOf("behaviour_only", "both") }.map { it.second })
        assertTrue(sentEvents().none { it.first == "umeng_only" })
        // Uploaded events are deleted from the local behavior_event table, so the wait ends once
        // neither key is left there.
        assertTrue(AppStart.waitFor { ReportDatabase.getInstance(app).queryEvents("behavior_event", null)
            .none { (it as ReportEvent).eventKey in listOf("behaviour_only", "both") } })
    }

    /**
     * Runs after every test, even a failed one, so queued work of this Application is gone before
     * the next test starts.
     */
    @After
    fun cleanUp() = AppStart.cleanUpReports()
}
