package com.quarolia.zsxc.watermark

import android.os.Looper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.File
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

    lateinit var savePage: ActivityController<WatermarkSaveActivity>

    /** WatermarkSaveActivity as ImageCropActivity starts it, on a picked photo. */
    fun openSavePage(): WatermarkSaveActivity {
        consented()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, WatermarkSaveActivity::class.java)
            .putExtra("extra_image", Uri.fromFile(photo)).putExtra("extra_from_ad", false)
        savePage = Robolectric.buildActivity(WatermarkSaveActivity::class.java, intent).setup()
        val activity = savePage.get()
        idle()
        layout(activity.window.decorView)
        return activity
    }

    /** Taps the shown watermark, as the user does to edit it. */
    fun tapWatermark(activity: WatermarkSaveActivity) {
        val area = activity.binding.watermarkSuitView.foregroundLayout
        val mark = area.watermarkView!!
        val x = mark.translationX + 5
        val y = mark.translationY + 5
        val now = SystemClock.uptimeMillis()
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}
