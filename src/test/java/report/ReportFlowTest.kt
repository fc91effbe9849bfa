package report

import android.app.Application
import android.os.Looper
import geo.ReportManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReportFlowTest {
    @Test
    fun eventsAreQueuedAndMarkedAsOccurred() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app, SdkConfig(false, false, null), null, true)
        ReportManager.context = app
        ReportManager.onEvent("behaviour_event", mapOf("a" to "b"), 1)
        AppConfig.reportEvent("xh_test", mapOf<String, Any>("p" to 1), false)
        ReportWorker.ensureInitialized()
        shadowOf(ReportWorker.handler.looper).idle()
        val events = ReportDatabase.getInstance(app).queryEvents("report_event", null)
        assertEquals(1, events.size)
        assertEquals("xh_test", (events[0] as ReportEvent).eventKey)
        assertEquals(1, ReportDatabase.getInstance(app).queryEvents("behavior_event", null).size)
        assertTrue(SdkStore.hasEventOccurred("xh_test"))
        val url = ActivityAction.buildUrl(app, AppConfig.getBaseUrl() + "/event")
        assertTrue(url, url.contains("pkg=" + app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
