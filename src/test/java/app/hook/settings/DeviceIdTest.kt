/*
 * Launches LauncherActivity with a fixed Android ID and the consent flag cleared, and checks that
 * no report reaches TestServer before consent. It then taps the consent dialog's confirm button
 * and reads the query of the first /xh/event report. The reporting state is reset before the
 * launch and cleaned up after the test.
 */
package app.hook.settings

import android.provider.Settings
import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.LauncherActivity
import geo.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.TestServer

/** The device's Android ID leaves the device only after the privacy consent, with the reports, as its device id too. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdTest {
    @Test
    fun androidIdIsSentOnlyAfterConsent() {
        val server = TestServer.server
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c9a1b7e3d4c60")
        // With the agreed flag false, the launch shows the consent dialog that is confirmed
        // further down.
        AppPrefs.getInstance(app).let { it.setBoolean(it.KEY_PRIVACY_AGREED, false) }
        // Reports from earlier tests are dropped, so the emptiness check below sees only this
        // launch.
        server.reports.clear()
        AppStart.resetReports()
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        AppStart.idle(10)
        // The failure message lists the paths of any early reports, so a failing run names the
        // endpoint that was called.
        assertTrue(server.reports.map { it.path }.toString(), server.reports.isEmpty())

        // The confirm button is found by its resource name inside the latest dialog's decor view.
        ShadowDialog.getLatestDialog().window!!.decorView
            .findViewById<View>(app.resources.getIdentifier("ng_confirm_btn", "id", app.packageName)).performClick()
        // Waits until the event report arrives, which happens only after the tap above.
        assertTrue(AppStart.waitFor { server.reports.any { it.path == "/xh/event" } })
        val query = server.reports.first { it.path == "/xh/event" }.query
        assertEquals("5f2c9a1b7e3d4c60", query["aid"])
        // The device id goes as "did": the same Android ID (AutoRenewalCallback.getDeviceId).
        assertEquals("5f2c9a1b7e3d4c60", query["did"])
    }

    /**
     * Pairs with the resetReports call at the start of the test.
     */
    @After
    fun cleanUp() = AppStart.cleanUpReports()
}
