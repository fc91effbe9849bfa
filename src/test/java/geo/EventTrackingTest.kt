package geo

import android.content.Intent
import android.os.BatteryManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import report.AppConfig
import report.ReportDatabase
import report.ReportEvent
import report.ReportWorker
import server.TestServer

/** Job 69: events through the channels set up in App.onCreate (behaviour channel -> report queue -> server). */
@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    private fun sentEvents(): List<Pair<String, String>> = server.reports.filter { it.path == "/xh/event" }.flatMap { r ->
        val arr = JSONArray(r.body)
        (0 until arr.length()).map { arr.getJSONObject(it).let { e -> e.getString("event_key") to e.optString("event_extra_events") } }
    }

    @Test
    fun launchFlushesTheBehaviourChannelToTheServer() {
        server.reports.clear()
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50))
        AppStart.launchWithConsent()
        assertTrue(sentEvents().toString(), AppStart.waitFor { sentEvents().map { it.first }.containsAll(listOf("start", "battery_inf")) })
        assertEquals("""{"battery":"90%"}""", sentEvents().first { it.first == "battery_inf" }.second)
    }

    @Test
    fun theTypeMaskChoosesTheChannel() {
        AppConfig.context = app
        ReportDatabase.sharedInstance = null
        ReportManager.context = app
        ReportManager.trackTypedEvent(1, "behaviour_only", "k", "v")
        ReportManager.trackEvent("umeng_only")
        ReportManager.trackExtendedEvent(3, mapOf("k" to "w"), "both")
        ReportWorker.ensureInitialized()
        org.robolectric.Shadows.shadowOf(ReportWorker.handler.looper).idle()
        val stored = ReportDatabase.getInstance(app).queryEvents("behavior_event", null).map { (it as ReportEvent).eventKey }
        assertEquals(listOf("behaviour_only", "both"), stored)
    }
}
