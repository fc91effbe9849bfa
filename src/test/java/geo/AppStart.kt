package geo

import android.os.Looper
import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.config.BuildConfigFlags
import app.dialog2.DeviceInfoProvider
import com.quarolia.zsxc.AppSdkInitializer
import report.AppConfig
import report.ReportDatabase
import report.ReportWorker
import report.SdkConfig
import java.net.ServerSocket
import java.time.Duration

/** The analytics lane's way into the app: the launcher, its privacy dialog agreed to, the looper run. */
object AppStart {
    fun launchWithConsent(): LauncherActivity {
        val app = RuntimeEnvironment.getApplication()
        resetReports()
        AppPrefs.getInstance(app).let { it.setBoolean(it.KEY_PRIVACY_AGREED, false) }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        ShadowDialog.getLatestDialog().window!!.decorView
            .findViewById<View>(app.resources.getIdentifier("ng_confirm_btn", "id", app.packageName)).performClick()
        idle(3)
        return activity
    }

    /** The report SDK as the app sets it up (AppSdkInitializer) for this test's Application, nothing queued. */
    fun resetReports() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app, SdkConfig(true, true, "subscribe"), DeviceInfoProvider(AppSdkInitializer), BuildConfigFlags.DEBUG_LOG)
        cleanUpReports()
    }

    /**
     * The report queue is static: leaves no pending upload, busy flag (its answer may sit on the main looper that
     * is cleared between tests) or database of this test's Application to the next test.
     */
    fun cleanUpReports() {
        ReportWorker.handler?.removeCallbacksAndMessages(null)
        ReportWorker.flushing = false
        ReportDatabase.sharedInstance = null
    }

    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper (background threads answer meanwhile) until [done] holds or ~20 s of waiting pass. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            if (done()) return true
            idle(1)
            Thread.sleep(200)
        }
        return done()
    }

    /** A loopback address nothing listens on: the app "offline". */
    fun deadServer(): String = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }
}
