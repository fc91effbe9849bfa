/*
 * Starts the upgrade activity with a small file under external files as apk_path and taps the
 * first child of its content view. It then checks the activity it started: a view intent with the
 * package-archive type, a content URI from the app's file provider with read permission granted,
 * and the xh_ubc event recorded in SdkStore.
 */
package report

import android.content.Intent
import com.xhroi.report.sdk.AppUpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import geo.AppStart
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The upgrade page's install button hands the downloaded APK to the package installer. */
@RunWith(RobolectricTestRunner::class)
class UpgradeInstallTest {
    @Test
    fun installOpensTheApkThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File(app.getExternalFilesDir(null), "update.apk").apply { writeBytes(byteArrayOf(0x50, 0x4b)) }
        val activity = Robolectric.buildActivity(AppUpgradeActivity::class.java,
            Intent(app, AppUpgradeActivity::class.java).putExtra("apk_path", apk.path)).setup().get()
        // The first child of the content root is taken to be the install button.
        activity.findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.quarolia.zsxc.XuanhuFileProvider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The URI carries the provider's path name and the file name, not the file's real location
        // on disk.
        assertEquals("/external_files/update.apk", install.data!!.path)
        assertTrue(SdkStore.hasEventOccurred("xh_ubc"))
    }

    @After
    fun cleanUp() = AppStart.cleanUpReports()
}
