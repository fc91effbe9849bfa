/*
 * Drives the report SDK against the loopback test server. stored() lists the event keys still in
 * the report_event table, and sent() flattens every /xh/event upload into JSON event strings. The
 * first test points app.server at a dead port, so an event stays queued until the retry after the
 * address comes back. The other two set the server's init answers, run AppConfig.initStrategy and
 * check when applog_init is recorded. Changed answers go back in finally, and cleanUp resets the
 * static queue.
 */
package report

import com.google.gson.JsonParser
import geo.AppStart
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServer

/** Server event reporting with the offline queue (ReportWorker, ReportDatabase) and its retry. */
@RunWith(RobolectricTestRunner::class)
class ReportQueueTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    private fun stored() = ReportDatabase.getInstance(app).queryEvents("report_event", null).map { (it as ReportEvent).eventKey }
    private fun sent() = server.reports.filter { it.path == "/xh/event" }.flatMap { r ->
        val arr = JSONArray(r.body)
        (0 until arr.length()).map { arr.getJSONObject(it).toString() }
    }

    @Test
    fun eventsMadeOfflineStayQueuedAndGoOutOnTheRetry() {
        AppStart.launchWithConsent()
        // Lets the launch's own events drain first, so the checks below concern only the offline
        // event.
        AppStart.waitFor { stored().isEmpty() }
        server.reports.clear()
        // Kept so that finally restores it even when an assertion fails.
        val online = System.getProperty("app.server")
        System.setProperty("app.server", AppStart.deadServer())
        try {
            AppConfig.reportEvent("photo_saved", mapOf<String, Any>("count" to 2), true)
            // The failed upload schedules the next try (ReportCallback2.onFailure).
            assertTrue(AppStart.waitFor { !ReportWorker.flushing && ReportWorker.handler.hasCallbacks(ReportWorker.flushTask) })
            // The event is in the local table but in no upload: the upload failed and the row was
            // kept.
            assertTrue(stored().contains("photo_saved"))
            assertTrue(sent().none { it.contains("photo_saved") })
        } finally {
            // The address is restored before the retry comes due, so the retry reaches the live
            // server.
            System.setProperty("app.server", online)
        }
        // ReportCallback2 tries again 30 s after the failure; the queued row then goes out and is deleted.
        assertTrue(AppStart.waitFor { stored().isEmpty() })
        // The check matches text in the serialized event, so both the key and the count extra, as
        // the number 2, must appear in the upload.
        assertTrue(sent().toString(), sent().any { it.contains("\"event_key\":\"photo_saved\"") && it.contains("\"count\":2") })
    }

    @Test
    fun appLogStartsWhenTheInitConfigsEventHappens() {
        AppStart.resetReports()
        // Empty preferences mean no init config or event record is left over from an earlier test.
        SdkStore.getPreferences().edit().clear().commit()
        // jkey names photo_taken, the event that this test expects to start AppLog.
        server.reportInit = JsonParser.parseString("""{"jkey":"photo_taken","jappkey":"app-7"}""").asJsonObject
        try {
            AppConfig.initStrategy()
            assertTrue(AppStart.waitFor { SdkStore.getInitConfig()?.jkey == "photo_taken" })
            AppStart.idle(3)
            // After three idle seconds without photo_taken, applog_init is still absent, so the
            // config alone did not start it.
            assertFalse(SdkStore.hasEventOccurred("applog_init"))
            AppConfig.reportEvent("photo_taken", null, false)
            // Checked with no wait, so the record must already exist when reportEvent returns.
            assertTrue(SdkStore.hasEventOccurred("applog_init"))
            assertTrue(AppStart.waitFor { sent().any { it.contains("\"event_key\":\"applog_init\"") } })
        } finally {
            // jkey 0 is the answer that every test here restores after changing it.
            server.reportInit = JsonParser.parseString("""{"jkey":"0"}""").asJsonObject
        }
    }

    @Test
    fun appLogConfigAskedOnceIsKeptForTheNextStart() {
        AppStart.resetReports()
        SdkStore.getPreferences().edit().clear().commit()
        // With an empty jkey, no event is named, so AppLog's start is expected to come from the
        // second answer, code 1 with key app-9.
        server.reportInit = JsonParser.parseString("""{"jkey":""}""").asJsonObject
        server.appLogInit = JsonParser.parseString("""{"code":1,"jappkey":"app-9"}""").asJsonObject
        try {
            AppConfig.initStrategy()
            assertTrue(AppStart.waitFor { SdkStore.hasEventOccurred("applog_init") })
            // The next start: AppLog starts from what was kept, /jinit is not asked again.
            server.reports.clear()
            // Only the applog_init record is removed; everything else kept in the preferences
            // stays, as it would on the next start.
            SdkStore.getPreferences().edit().remove("key_event_time_applog_init").commit()
            AppConfig.initStrategy()
            assertTrue(AppStart.waitFor { SdkStore.hasEventOccurred("applog_init") })
            // The idle period gives a late /xh/jinit request time to arrive before the check.
            AppStart.idle(3)
            assertTrue(server.reports.none { it.path == "/xh/jinit" })
        } finally {
            server.reportInit = JsonParser.parseString("""{"jkey":"0"}""").asJsonObject
            // Code 0 is the appLogInit answer restored after this test.
            server.appLogInit = JsonParser.parseString("""{"code":0}""").asJsonObject
        }
    }

    /**
     * Runs after every test so that no pending upload or database of this Application reaches the
     * next one.
     */
    @After
    fun cleanUp() = AppStart.cleanUpReports()
}
