/*
 * Follows one photo from Home's album button through the media picker into the crop page and on to
 * the save page, under Robolectric with FakeMediaProvider serving MediaStore. The photo is written
 * to a file and inserted with path, bucket and date columns, and its content URI is given an input
 * stream that reads the file. The crop page is then opened twice from the same intent. The first
 * time it crops into its output file; the second time the checkbox is ticked and the picked URI
 * goes on unchanged.
 */
package com.quarolia.zsxc.crop

import android.app.Activity
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.constraintlayout.widget.Group
import com.quarolia.camera.home.CropLauncher
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.picker.MediaPickerActivity
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import media.FakeMediaProvider
import com.quarolia.zsxc.watermark.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.robolectric.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageCropActivityTest {
    @After fun closePages() = closeAll()

    /** Home's album -> picker; with CropLauncher, the first commit's other album callback (Home hands the
     *  picker SingleChoiceImgCallBack, nothing hands on this one), a tapped photo opens the crop page (request 273),
     *  which crops it into a new file for the save page; with "skip" ticked the photo goes on as it is. */
    @Test
    fun albumPickCropsOrSkipsIntoTheSavePage() {
        consented()
        // Registers FakeMediaProvider under MediaStore.AUTHORITY, so the insert below and later
        // MediaStore queries go to it.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(*permission.PermissionHelper.galleryPermissions.toTypedArray())
        val photo = photo("picked.png", 600, 800)
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", photo.path); put("bucket_id", "1"); put("bucket_display_name", "Camera"); put("date_added", 1L) })!!
        // Opening an input stream on this URI through the resolver returns the photo file's bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }

        val home = start(HomeActivity::class.java).get()
        val album = home.binding.takePhotoOption.binding.groupPhotoAlbum as Group
        (album.parent as View).findViewById<View>(album.referencedIds[0]).performClick()
        // Intents for other pages are taken off the queue and dropped until the picker's intent
        // appears.
        val pickerIntent = awaitValue { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == MediaPickerActivity::class.java.name } }
        val picker = start(MediaPickerActivity::class.java, pickerIntent).get()
        // Assigned after the picker is built, so it replaces whatever callback the picker received
        // from Home.
        MediaPickerActivity.onItemPickedCallback = CropLauncher(home, false)
        until { picker.mediaAdapter.itemCount == 1 }
        // Lays out the window so the RecyclerView binds position 0;
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        layout(picker.window.decorView)
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(picker).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, started.intent.component!!.className)
        assertEquals(273, started.requestCode)
        assertEquals(uri, started.intent.getParcelableExtra<Uri>("extra_uri"))
        // The picker stays open behind the crop page until the crop result comes back.
        assertFalse(picker.isFinishing)

        // Each call builds a fresh crop page from the same intent, lays it out and idles so its
        // image is loaded before any tap.
        fun open() = start(ImageCropActivity::class.java, started.intent).get().also { layout(it.window.decorView); idle() }
        val crop = open()
        crop.binding.titleText.performClick()
        val next = awaitValue { shadowOf(crop).nextStartedActivity?.takeIf { it.component?.className == WatermarkSaveActivity::class.java.name } }
        // The save page receives a URI whose path is the crop page's output file, and that file
        // decodes to a bitmap of nonzero width.
        assertEquals(crop.outputFile.path, next.getParcelableExtra<Uri>("extra_image")!!.path)
        assertTrue(BitmapFactory.decodeFile(crop.outputFile.path).width > 0)
        assertTrue(crop.isFinishing)
        // The crop page's OK closes the picker behind it.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(picker.isFinishing)

        val skip = open()
        // With the box ticked, the same title tap passes the picked URI itself instead of a
        // cropped file.
        skip.binding.checkBox.performClick()
        skip.binding.titleText.performClick()
        assertEquals(uri, shadowOf(skip).nextStartedActivity.getParcelableExtra<Uri>("extra_image"))
    }
}
