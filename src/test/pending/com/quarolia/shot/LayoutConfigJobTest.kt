package com.quarolia.shot

import android.Manifest
import android.app.Activity
import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TestServer
import shotdata.ColumnRow
import shotdata.ShotList
import java.time.Duration

/** Job 30: the collage layout set on the layout screen, opened from Home's continuous-shot bar. */
@RunWith(RobolectricTestRunner::class)
class LayoutConfigJobTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun job30_countAndColumnsChosenShapeTheCollage() {
        TestServer.server
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        idle()
        home.findViewById<View>(R.id.shot_item).performClick()
        idle()
        ShadowDialog.getLatestDialog()?.dismiss()
        val template = home.binding.shotOption.binding.groupPhotoTemplate
        home.findViewById<View>(template.referencedIds[0]).performClick()
        val request = shadowOf(home).nextStartedActivity
        assertEquals(LayoutConfigActivity::class.java.name, request.component?.className)

        val config = Robolectric.buildActivity(LayoutConfigActivity::class.java, request).setup().get()
        idle()
        config.findViewById<View>(R.id.add_button).performClick()
        val types = config.findViewById<RecyclerView>(R.id.typeRv)
        types.findViewHolderForAdapterPosition(ColumnRow.DOUBLE.ordinal)!!.itemView.performClick()
        config.onBackPressed()
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(config).resultIntent)
        idle()

        assertEquals(11, ShotList.config!!.pictureCount)
        assertEquals(ColumnRow.DOUBLE, ShotList.config!!.columnRow)
    }
}
