package geo

import android.os.Looper
import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import report.ReportWorker
import java.net.ServerSocket
import java.time.Duration

/** The analytics lane's way into the app: the launcher, its privacy dialog agreed to, the looper run. */
object AppStart {
    fun launchWithConsent(): LauncherActivity {
        val app = RuntimeEnvironment.getApplication()
        resetReports()
        AppPrefs.getInstance(app).let { it.setBoolean(it.KEY_FIRST_LAUNCH_FLAG, false) }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        ShadowDialog.getLatestDialog().window!!.decorView
            .findViewById<View>(app.resources.getIdentifier("ng_confirm_btn", "id", app.packageName)).performClick()
        idle(3)
        return activity
    }

    /**
     * The report queue is static: an upload whose answer was still on an earlier test's main looper (cleared
     * between tests) left it marked busy.
     */
    fun resetReports() {
        ReportWorker.flushing = false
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
