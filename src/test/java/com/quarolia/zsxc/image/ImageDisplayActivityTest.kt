/*
 * Drives ImageDisplayActivity under Robolectric the way a photo record opens it. It passes a
 * string array of three file URIs plus a starting index of 1, and checks that the pager starts on
 * that page. Tapping the counter text should then write the shown image through the media store
 * and show the success toast. The write is observed as bytes arriving in a temp file that the
 * shadow resolver ties to one image URI.
 */
package com.quarolia.zsxc.image

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.quarolia.zsxc.R
import media.FakeMediaProvider
import com.quarolia.zsxc.watermark.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.robolectric.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class ImageDisplayActivityTest {
    @After fun closePages() = closeAll()

    /** Team photos open full screen at the tapped one, and the page shown is saved to the gallery. */
    @Test
    fun opensAtTheTappedPhotoAndSavesIt() {
        consented()
        // Registers FakeMediaProvider under the MediaStore authority, so queries and inserts
        // against the media collections are answered by it.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val saved = File.createTempFile("saved", ".jpg")
        // Any output stream opened for the image URI with id 1 is written into the temp file. The
        // test therefore expects the saved picture to land at that id.
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), FileOutputStream(saved))
        // Three 200×200 photos; their file URIs become strings because the activity reads the list
        // as a string array extra.
        val urls = (1..3).map { Uri.fromFile(photo("team$it.png", 200, 200)).toString() }
        // As PhotoRecordFragment opens it for the second photo of a record.
        val intent = Intent(app, ImageDisplayActivity::class.java).putExtra("image_list", urls.toTypedArray()).putExtra("index", 1)
        val activity = start(ImageDisplayActivity::class.java, intent).get()
        // The window is laid out before the looper runs, so the pager has a measured size when it
        // settles on its page.
        layout(activity.window.decorView)
        idle()
        assertEquals(1, activity.binding.viewPager.currentItem)

        activity.binding.counterText.performClick()
        // The save completes later rather than inside the click. Polling on the file growing past
        // zero bytes waits for the write to finish before checking the toast.
        until { saved.length() > 0 }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.save_success)))
    }
}
