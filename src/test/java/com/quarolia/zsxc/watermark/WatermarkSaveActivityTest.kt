package com.quarolia.zsxc.watermark

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.room.Room
import com.quarolia.zsxc.R
import com.quarolia.zsxc.db.AppDatabase
import com.quarolia.zsxc.watermark.AppUnderTest.consented
import com.quarolia.zsxc.watermark.AppUnderTest.idle
import com.quarolia.zsxc.watermark.AppUnderTest.layout
import com.quarolia.zsxc.watermark.AppUnderTest.until
import com.quarolia.zsxc.watermark.AppUnderTest.awaitValue
import kotlinx.coroutines.runBlocking
import com.quarolia.camera.home.TextEditActivity
import app.watermark.edit.WatermarkNameEditDialog
import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.databinding.ItemWatermarkEditBinding
import com.quarolia.zsxc.watermark.ui.EditAdapter
import org.robolectric.shadows.ShadowDialog
import watermark.Property
import watermark.PropertyType
import media.FakeMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class WatermarkSaveActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = AppUnderTest.openSavePage()
    private fun tapWatermark(activity: WatermarkSaveActivity) = AppUnderTest.tapWatermark(activity)

    /** Job 26: save puts the marked photo in the gallery; share sends it out through a chooser. */
    @Test
    fun savesAndSharesTheMarkedPhoto() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val saved = File.createTempFile("saved", ".jpg")
        val shared = File.createTempFile("shared", ".jpg")
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), FileOutputStream(saved))
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), FileOutputStream(shared))
        val activity = open()

        activity.binding.firstText.performClick()
        until { saved.length() > 0 }
        assertEquals(app.getString(R.string.dir_picture), ShadowToast.getTextOfLatestToast())

        activity.binding.secondText.performClick()
        until { shared.length() > 0 }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The watermark used is kept as the last-used data of its type.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "watermark.db").build()
        until { runBlocking { db.filterDao().getLastUsedByType(0) } != null }
        db.close()
    }

    private fun db() = Room.databaseBuilder(app, AppDatabase::class.java, "watermark.db").build()

    private fun editRow(activity: WatermarkSaveActivity, type: PropertyType): ItemWatermarkEditBinding {
        val list = activity.editDialog!!.binding.editList
        layout(list)
        val index = (list.adapter as EditAdapter).items.indexOfFirst { it.type == type }
        list.scrollToPosition(index)
        layout(list)
        return ItemWatermarkEditBinding.bind(list.findViewHolderForAdapterPosition(index)!!.itemView)
    }

    /** Job 18: tapping the watermark opens its editor; a hidden item leaves the watermark and is kept as last used. */
    @Test
    fun editorHidesAnItemAndKeepsTheEdit() {
        val db = db()
        val activity = open()
        tapWatermark(activity)
        val editor = activity.editDialog!!
        assertTrue(editor.dialog.isShowing)
        val remark = activity.binding.watermarkSuitView.watermarkInfo.properties.first { it.type != PropertyType.Time && it.isShow }.type

        editRow(activity, remark).radioButton.performClick()
        assertEquals(false, activity.binding.watermarkSuitView.watermarkInfo.properties.first { it.type == remark }.isShow)
        editor.binding.editSaveBtn.performClick()
        idle()
        assertEquals(false, editor.dialog.isShowing)
        assertEquals(null, activity.editDialog)
        val kept = awaitValue { runBlocking { db.filterDao().getLastUsedByType(0) } }
        assertEquals(false, kept.part.first { it.type == remark }.isShow)
        db.close()
    }

    /** Job 19: the editor's watermark is saved as a custom template under the name typed; a taken name is refused. */
    @Test
    fun editorSavesACustomTemplate() {
        val db = db()
        val activity = open()
        tapWatermark(activity)
        activity.editDialog!!.binding.editSaveAsCustomTemplateBtn.performClick()
        idle()
        val nameDialog = ShadowDialog.getLatestDialog() as WatermarkNameEditDialog
        nameDialog.binding.etTemplateName.setText("Site A")
        nameDialog.binding.btnConfirm.performClick()
        val saved = awaitValue { runBlocking { db.watermarkDao().getTemplatesByType(0) }.singleOrNull() }
        assertEquals("Site A", saved.name)
        assertEquals(activity.binding.watermarkSuitView.watermarkInfo.properties.map { it.type }, saved.part.map { it.type })
        until { !nameDialog.isShowing }
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())

        activity.editDialog!!.binding.editSaveAsCustomTemplateBtn.performClick()
        idle()
        val again = ShadowDialog.getLatestDialog() as WatermarkNameEditDialog
        again.binding.etTemplateName.setText("Site A")
        again.binding.btnConfirm.performClick()
        until { ShadowToast.getTextOfLatestToast() != app.getString(R.string.save_success) }
        assertTrue(again.isShowing)
        assertEquals(1, runBlocking { db.watermarkDao().getTemplatesByType(0) }.size)
        db.close()
    }

    /** Job 20: a custom template picked in the editor's strip fills the items but keeps the time. */
    @Test
    fun editorAppliesACustomTemplate() {
        val db = db()
        val activity = open()
        val info = activity.binding.watermarkSuitView.watermarkInfo
        val text = info.properties.first { it.type != PropertyType.Time && it.type != PropertyType.Location && it.type != PropertyType.Coordinate && it.type != PropertyType.Altitude }
        val parts = info.properties.map { Property(it.type, if (it === text) "North gate" else if (it.type == PropertyType.Time) "0" else it.value, it.isShow) }
        runBlocking {
            db.watermarkDao().deleteTemplates(db.watermarkDao().getAllTemplates())
            db.watermarkDao().insertTemplate(CustomTemplate(0L, 0, parts, "Gate", 0L))
        }
        tapWatermark(activity)
        val strip = activity.editDialog!!.binding.customTemplateList
        // Nothing used yet: "last used" has nothing to bring in.
        until { layout(strip); strip.findViewHolderForAdapterPosition(0) != null }
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(app.getString(R.string.watermark_apply_error), ShadowToast.getTextOfLatestToast())
        until { layout(strip); strip.adapter!!.itemCount == 2 }
        layout(strip)
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val shown = activity.binding.watermarkSuitView.watermarkInfo.properties
        assertEquals("North gate", shown.first { it.type == text.type }.value)
        assertTrue(shown.first { it.type == PropertyType.Time }.value.toLong() > 0)
        // Closed unchanged, the template itself is marked used, so it comes first among the recent ones.
        activity.editDialog!!.binding.editSaveBtn.performClick()
        until { runBlocking { db.watermarkDao().getRecentTemplates(5) }.map { it.name } == listOf("Gate") }
        db.close()
    }

    /** Job 21: a text item tapped in the editor is typed on TextEditActivity and comes back into the watermark and editor. */
    @Test
    fun textItemIsEditedOnItsOwnPage() {
        val activity = open()
        tapWatermark(activity)
        val type = (activity.editDialog!!.binding.editList.adapter as EditAdapter).items
            .first { it.arrowShow && it.type != PropertyType.Location && it.type != PropertyType.BrandImage }.type
        editRow(activity, type).root.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TextEditActivity::class.java.name, started.intent.component!!.className)
        // The page is titled by the item's name, as on Home.
        assertEquals(activity.binding.watermarkSuitView.foregroundLayout.watermarkView!!.getPropertyLabel(type), started.intent.getStringExtra("title"))

        val page = Robolectric.buildActivity(TextEditActivity::class.java, started.intent).setup().get()
        page.binding.editText.setText("Block 9")
        page.binding.titleText.performClick()
        assertTrue(page.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
        assertTrue(activity.binding.watermarkSuitView.watermarkInfo.properties.first { it.type == type }.value.endsWith("Block 9"))
        assertTrue((activity.editDialog!!.binding.editList.adapter as EditAdapter).items.first { it.type == type }.text.endsWith("Block 9"))
    }

    /** Job 22: every template style the list offers renders on the photo and sits inside it. */
    @Test
    fun everyTemplateStyleRendersOnThePhoto() {
        val activity = open()
        val suit = activity.binding.watermarkSuitView
        for (type in 0..13) {
            suit.selectWatermarkType(type, null)
            layout(activity.window.decorView)
            val mark = suit.foregroundLayout.watermarkView!!
            assertEquals(type, activity.watermarkType)
            assertTrue("type $type", mark.width > 0 && mark.height > 0 && suit.watermarkInfo.properties.isNotEmpty())
            assertTrue("type $type", mark.translationX >= 0 && mark.translationY + mark.height <= suit.height)
        }
    }
}
