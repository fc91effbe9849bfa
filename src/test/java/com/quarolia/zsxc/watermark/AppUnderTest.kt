package com.quarolia.zsxc.watermark

import android.os.Looper
import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.AppSdkInitializer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the watermark lane's tests. */
object AppUnderTest {
    /** The app as it stands after the privacy consent (LauncherActivity.startLaunchSequence). */
    fun consented() {
        server.TestServer.server
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.getInstance(app).let { it.setBoolean(it.KEY_FIRST_LAUNCH_FLAG, true) }
        AppSdkInitializer.initSdks()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the app's IO-dispatcher work and the main looper until the condition holds. */
    fun until(condition: () -> Boolean) = awaitValue { condition().takeIf { it } }

    /** Waits until the value is there, and gives it. */
    fun <T> awaitValue(value: () -> T?): T {
        repeat(250) { idle(); value()?.let { return it }; Thread.sleep(20) }
        throw AssertionError("condition not reached")
    }

    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
