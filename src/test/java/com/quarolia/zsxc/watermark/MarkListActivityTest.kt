/*
 * Drives the watermark template list through Robolectric. One test follows the round trip from
 * Home's watermark button into the list and back with a result. The other seeds the Room database
 * with custom templates, then renames, selects and deletes them on the custom tab. Both tests also
 * read the all tab's fragment, so the custom changes are expected to show in its recently used
 * row. The seeding relies on the activity reading the same "watermark.db" file that the test
 * builds here.
 */
package com.quarolia.zsxc.watermark

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.dialog.ConfirmDialog
import app.watermark.edit.WatermarkNameEditDialog
import app.watermark.entity.CustomTemplate
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemCustomTemplateBinding
import com.quarolia.zsxc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MarkListActivityTest {
    @After fun closePages() = closeAll()

    /** Home's watermark button opens the list; a type picked there is shown on Home. */
    @Test
    fun pickedTemplateTypeIsShownOnHome() {
        consented()
        val home = start(HomeActivity::class.java).get()
        home.findViewById<View>(R.id.iv_watermark).performClick()
        idle()
        // This started intent is used twice: once to launch the list, and again in receiveResult
        // so that Home can match the result to its request.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(MarkListActivity::class.java.name, started.intent.component!!.className)

        // Robolectric only records an activity started for a result and does not launch it, so the
        // list is built here from that same intent.
        val list = start(MarkListActivity::class.java, started.intent).get()
        // Layout is needed first, because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out yet, and the !! would then throw.
        layout(list.window.decorView)
        (list.pagerAdapter.fragments[0] as AllTemplatesFragment).binding.templateList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        val result = shadowOf(list)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The row at adapter position 3 must return type 3. The -1 default makes a missing extra
        // fail the check instead of passing silently.
        assertEquals(3, result.resultIntent.getIntExtra("watermark_type", -1))
        shadowOf(home).receiveResult(started.intent, result.resultCode, result.resultIntent)
        idle()
        // Delivering the result by hand stands in for the system returning to Home. The idle
        // before it lets Home apply the type before it is read.
        assertEquals(3, home.binding.watermarkSuitView.watermarkInfo.type)
    }

    /** On the custom tab a template is renamed, then two are ticked and deleted; the all tab's recently used row follows. */
    @Test
    fun customTemplatesAreRenamedAndDeleted() {
        consented()
        // A second Room instance opened on the same file name, so rows inserted through this DAO
        // are the ones the list loads.
        val dao = Room.databaseBuilder(app, AppDatabase::class.java, "watermark.db").build().watermarkDao()
        fun names() = runBlocking { dao.getAllTemplates() }.map { it.name!! }.sorted()
        // Seeds Site and Yard as type 3 and Hall as type 4, with last values 100, 0 and 200. The
        // recently used row awaited next lists Hall (200) before Site (100) and leaves out Yard
        // (0).
        runBlocking { listOf(Triple(3, "Site", 100L), Triple(3, "Yard", 0L), Triple(4, "Hall", 200L)).forEach { dao.insertTemplate(CustomTemplate(0L, it.first, emptyList(), it.second, it.third)) } }
        val list = start(MarkListActivity::class.java, Intent(app, MarkListActivity::class.java)).get()
        val custom = list.pagerAdapter.getCustomTemplatesFragment()
        val all = list.pagerAdapter.fragments[0] as AllTemplatesFragment
        fun recent() = all.templates.map { (it as CustomTemplate).name }
        // The two adapters match the two distinct types, 3 and 4, with one grid per type.
        until { custom.adapters.size == 2 && recent() == listOf("Hall", "Site") }
        // Passing false skips the page animation, so the custom tab is in place when the next
        // layout measures it.
        list.binding.viewPager.setCurrentItem(1, false)
        layout(list.window.decorView)
        assertTrue("the custom tab's list is on screen", custom.binding.scrollView.height > 0)
        // Only the RecyclerView children of contentLayout count as grids, so grid indices 0 and 1
        // in item() skip any other child views.
        val grids = (0 until custom.binding.contentLayout.childCount).map { custom.binding.contentLayout.getChildAt(it) }.filterIsInstance<RecyclerView>()
        fun item(grid: Int, pos: Int) = ItemCustomTemplateBinding.bind(grids[grid].findViewHolderForAdapterPosition(pos)!!.itemView)

        // The action icon on grid 0's first row opens the rename dialog. The sorted names
        // afterwards read Depot, Hall, Yard, which shows that Site was renamed.
        item(0, 0).actionImage.performClick()
        val rename = ShadowDialog.getLatestDialog() as WatermarkNameEditDialog
        rename.binding.etTemplateName.setText("Depot")
        rename.binding.btnConfirm.performClick()
        until { !rename.isShowing }
        assertEquals(listOf("Depot", "Hall", "Yard"), names())

        // A long press enters selection: back gives way to exit and delete; delete waits for a tick.
        item(0, 1).root.performLongClick()
        layout(list.window.decorView)
        assertEquals(View.VISIBLE, list.binding.titleRight.visibility)
        assertEquals(View.GONE, list.binding.titleBarBack.visibility)
        assertFalse(list.binding.titleRight.isEnabled)
        // The click on the same row and the tick on grid 1's first row (Hall) leave Yard and Hall
        // selected, as the single remaining name Depot confirms.
        item(0, 1).root.performClick()
        layout(list.window.decorView)
        item(1, 0).selectBox.performClick()
        assertTrue(list.binding.titleRight.isEnabled)
        list.binding.titleRight.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmOkBtn.performClick()
        // Deleting Hall removes the only type 4 template, so its grid goes and one adapter is
        // left. The recent row then holds just Depot.
        until { names() == listOf("Depot") && custom.adapters.size == 1 && recent() == listOf("Depot") }
        // Finishing the delete leaves selection mode and brings the back button back.
        assertFalse(custom.isSelectionMode)
        assertEquals(View.VISIBLE, list.binding.titleBarBack.visibility)
    }
}
