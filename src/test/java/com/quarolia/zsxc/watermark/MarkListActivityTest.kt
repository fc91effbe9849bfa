package com.quarolia.zsxc.watermark

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import android.content.Intent
import androidx.room.Room
import app.dialog.ConfirmDialog
import app.watermark.edit.WatermarkNameEditDialog
import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.databinding.ItemCustomTemplateBinding
import com.quarolia.zsxc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.quarolia.zsxc.watermark.AppUnderTest.consented
import com.quarolia.zsxc.watermark.AppUnderTest.idle
import com.quarolia.zsxc.watermark.AppUnderTest.layout
import com.quarolia.zsxc.watermark.AppUnderTest.until

@RunWith(RobolectricTestRunner::class)
class MarkListActivityTest {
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

    /** Job 17: on the custom tab a template is renamed, then two are ticked and deleted. */
    @Test
    fun customTemplatesAreRenamedAndDeleted() {
        consented()
        val app = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "watermark.db").build()
        runBlocking {
            db.watermarkDao().deleteTemplates(db.watermarkDao().getAllTemplates())
            db.watermarkDao().insertTemplate(CustomTemplate(0L, 3, emptyList(), "Site", 0L))
            db.watermarkDao().insertTemplate(CustomTemplate(0L, 3, emptyList(), "Yard", 0L))
            db.watermarkDao().insertTemplate(CustomTemplate(0L, 4, emptyList(), "Hall", 0L))
        }
        val list = Robolectric.buildActivity(MarkListActivity::class.java, Intent(app, MarkListActivity::class.java)).setup().get()
        val custom = list.pagerAdapter.getCustomTemplatesFragment()
        until { custom.adapters.size == 2 }
        list.binding.viewPager.setCurrentItem(1, false)
        layout(list.window.decorView)
        val grids = (0 until custom.binding.contentLayout.childCount).map { custom.binding.contentLayout.getChildAt(it) }.filterIsInstance<RecyclerView>()
        fun item(grid: Int, pos: Int) = ItemCustomTemplateBinding.bind(grids[grid].findViewHolderForAdapterPosition(pos)!!.itemView)

        // Rename "Site" to "Depot".
        item(0, 0).actionImage.performClick()
        val rename = ShadowDialog.getLatestDialog() as WatermarkNameEditDialog
        rename.binding.etTemplateName.setText("Depot")
        rename.binding.btnConfirm.performClick()
        until { !rename.isShowing }
        assertEquals(listOf("Depot", "Hall", "Yard"), runBlocking { db.watermarkDao().getAllTemplates() }.map { it.name!! }.sorted())

        // A long press enters selection: back is replaced by exit and delete, delete waits for a tick.
        item(0, 1).root.performLongClick()
        idle()
        layout(list.window.decorView)
        assertEquals(View.VISIBLE, list.binding.titleRight.visibility)
        assertEquals(View.GONE, list.binding.titleBarBack.visibility)
        item(0, 1).root.performClick()
        layout(list.window.decorView)
        item(1, 0).selectBox.performClick()
        assertEquals(true, list.binding.titleRight.isEnabled)
        list.binding.titleRight.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        confirm.binding.confirmOkBtn.performClick()
        until { runBlocking { db.watermarkDao().getAllTemplates() }.size == 1 && custom.adapters.size == 1 }
        assertEquals("Depot", runBlocking { db.watermarkDao().getAllTemplates() }.single().name)
        assertEquals(false, custom.isSelectionMode)
        assertEquals(View.VISIBLE, list.binding.titleBarBack.visibility)
        db.close()
    }
}
