/*
 * Exercises the page that saves and shares a marked photo. Gallery writes go through
 * FakeMediaProvider registered on MediaStore's authority, with output streams registered for the
 * row ids the inserts receive. The edit tests open the editor by tapping the watermark and change
 * it through its rows: hiding an item, saving as a custom template, and typing text on
 * TextEditActivity. Results are checked in two places: the suit view's watermarkInfo and the Room
 * database the page writes to, opened here on the same file. A last test switches through each
 * template type and checks the size and position of the rendered watermark.
 */
package com.quarolia.zsxc.watermark

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.room.Room
import app.watermark.edit.WatermarkNameEditDialog
import com.quarolia.camera.home.TextEditActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.db.AppDatabase
import com.quarolia.zsxc.watermark.ui.EditAdapter
import kotlinx.coroutines.runBlocking
import media.FakeMediaProvider
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import watermark.PropertyType
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class WatermarkSaveActivityTest {
    @After fun closePages() = closeAll()

    /**
     * Lazy, so the database is built only when a test first reads it, after Robolectric has set up
     * the application.
     */
    private val db by lazy { Room.databaseBuilder(app, AppDatabase::class.java, "watermark.db").build() }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * The properties as the watermark currently displays them. Edits made in the editor must show
     * up here.
     */
    private fun shown(activity: WatermarkSaveActivity) = activity.binding.watermarkSuitView.watermarkInfo.properties
    private fun items(activity: WatermarkSaveActivity) = (activity.editDialog!!.binding.editList.adapter as EditAdapter).items

    /** Save puts the marked photo in the gallery; share sends it out through a chooser. */
    @Test
    fun savesAndSharesTheMarkedPhoto() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Output files for MediaStore row ids 1 and 2. The save is expected to insert first and
        // get id 1, and the share second with id 2, which the EXTRA_STREAM check below depends on.
        val files = (1L..2L).map { id -> File.createTempFile("out", ".jpg").also {
            shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), FileOutputStream(it)) } }
        val activity = openSavePage()
        until { (activity.binding.watermarkSuitView.backgroundLayout as android.widget.ImageView).drawable != null }

        activity.binding.firstText.performClick()
        // A non-empty file shows that the encoded photo reached the stream registered for id 1.
        until { files[0].length() > 0 }
        assertEquals(app.getString(R.string.save_success), toast())

        activity.binding.secondText.performClick()
        until { files[1].length() > 0 }
        // Sharing wraps the ACTION_SEND intent in a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The watermark used is kept as the last-used data of its type.
        until { runBlocking { db.filterDao().getLastUsedByType(0) } != null }
    }

    /** Tapping the watermark opens its editor; a hidden item leaves the watermark and is kept as last used. */
    @Test
    fun editorHidesAnItemAndKeepsTheEdit() {
        val activity = openSavePage()
        tapWatermark(activity)
        val editor = activity.editDialog!!
        assertTrue(editor.dialog.isShowing)
        // The item is chosen by type from what is shown, not fixed, so the test uses whichever
        // non-Time item is visible by default.
        val remark = shown(activity).first { it.type != PropertyType.Time && it.isShow }.type
        // The row's radio button switches the item's visibility, and the assertion checks it went
        // from shown to hidden.
        editRow(activity, remark).radioButton.performClick()
        assertFalse(shown(activity).first { it.type == remark }.isShow)
        editor.binding.editSaveBtn.performClick()
        idle()
        assertFalse(editor.dialog.isShowing)
        // The editor reference is cleared once the dialog closes, so a later tap builds a fresh
        // one.
        assertNull(activity.editDialog)
        // The last-used record for type 0 must carry the hidden flag, so the edit outlives the
        // dialog.
        val kept = awaitValue { runBlocking { db.filterDao().getLastUsedByType(0) } }
        assertFalse(kept.part.first { it.type == remark }.isShow)
    }

    /** The editor's watermark is saved as a custom template under the name typed. */
    @Test
    fun editorSavesACustomTemplate() {
        val activity = openSavePage()
        tapWatermark(activity)
        activity.editDialog!!.binding.editSaveAsCustomTemplateBtn.performClick()
        idle()
        // The dialog is kept as first so the test can later check that confirming closes it.
        val first = (ShadowDialog.getLatestDialog() as WatermarkNameEditDialog).apply { binding.etTemplateName.setText("Site A"); binding.btnConfirm.performClick() }
        // singleOrNull requires exactly one type 0 template. None or several give null, and the
        // wait continues.
        val saved = awaitValue { runBlocking { db.watermarkDao().getTemplatesByType(0) }.singleOrNull() }
        assertEquals("Site A", saved.name)
        // The template's parts must list the same item types in the same order as the watermark on
        // screen.
        assertEquals(shown(activity).map { it.type }, saved.part.map { it.type })
        until { !first.isShowing }
        assertEquals(app.getString(R.string.save_success), toast())
    }

    /** A text item tapped in the editor is typed on TextEditActivity and comes back into the watermark and editor. */
    @Test
    fun textItemIsEditedOnItsOwnPage() {
        val activity = openSavePage()
        tapWatermark(activity)
        // Rows with an arrow open another page. BrandImage's row opens the media picker instead,
        // and Location is left out as well.
        val type = items(activity).first { it.arrowShow && it.type != PropertyType.Location && it.type != PropertyType.BrandImage }.type
        editRow(activity, type).root.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TextEditActivity::class.java.name, started.intent.component!!.className)
        // The page is titled by the item's name, as on Home.
        assertEquals(activity.binding.watermarkSuitView.foregroundLayout.watermarkView!!.getPropertyLabel(type), started.intent.getStringExtra("title"))

        val page = start(TextEditActivity::class.java, started.intent).get()
        page.binding.editText.setText("Block 9")
        // Tapping the title text finishes the page with its result, which the isFinishing check
        // confirms.
        page.binding.titleText.performClick()
        assertTrue(page.isFinishing)
        // The result is forwarded by hand because Robolectric does not return it to the caller.
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
        // endsWith lets the shown value carry text before the typed "Block 9".
        assertTrue(shown(activity).first { it.type == type }.value.endsWith("Block 9"))
        assertTrue(items(activity).first { it.type == type }.text.endsWith("Block 9"))
    }

    /** Every template style the list offers renders on the photo and sits inside it. */
    @Test
    fun everyTemplateStyleRendersOnThePhoto() {
        val activity = openSavePage()
        val suit = activity.binding.watermarkSuitView
        // Goes through types 0 to 13, fourteen in all, rebuilding the watermark and laying it out
        // for each one.
        for (type in 0..13) {
            suit.selectWatermarkType(type, null)
            layout(activity.window.decorView)
            val mark = suit.foregroundLayout.watermarkView!!
            assertEquals(type, activity.watermarkType)
            assertTrue("type $type", mark.width > 0 && mark.height > 0 && suit.watermarkInfo.properties.isNotEmpty())
            // Only the left and bottom edges are checked: x must not be negative, and the bottom
            // must not pass the suit's height.
            assertTrue("type $type", mark.translationX >= 0 && mark.translationY + mark.height <= suit.height)
        }
    }
}
