package com.quarolia.zsxc.watermark

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import app.location.AppPrefs
import com.quarolia.zsxc.AppSdkInitializer

@RunWith(RobolectricTestRunner::class)
class MarkListActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The app as it stands after the privacy consent (LauncherActivity.startLaunchSequence). */
    private fun consented() {
        server.TestServer.server
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.getInstance(app).let { it.setBoolean(it.KEY_FIRST_LAUNCH_FLAG, true) }
        AppSdkInitializer.initSdks()
        idle()
    }

    /** Job 16: Home's watermark button opens the list; a type picked there is shown on Home. */
    @Test
    fun pickedTemplateTypeIsShownOnHome() {
        consented()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.iv_watermark).performClick()
        idle()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(MarkListActivity::class.java.name, started.intent.component!!.className)

        val list = Robolectric.buildActivity(MarkListActivity::class.java, started.intent).setup().get()
        idle()
        layout(list.window.decorView)
        val all = list.pagerAdapter.fragments[0] as AllTemplatesFragment
        val grid: RecyclerView = all.binding.templateList
        layout(list.window.decorView)
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(true, list.isFinishing)
        val result = shadowOf(list)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(3, result.resultIntent.getIntExtra("watermark_type", -1))

        shadowOf(home).receiveResult(started.intent, result.resultCode, result.resultIntent)
        idle()
        assertEquals(3, home.binding.watermarkSuitView.watermarkInfo.type)
    }
}
