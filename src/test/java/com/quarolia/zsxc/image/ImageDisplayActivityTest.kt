package com.quarolia.zsxc.image

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import com.quarolia.zsxc.R
import com.quarolia.zsxc.watermark.AppUnderTest
import com.quarolia.zsxc.watermark.AppUnderTest.idle
import com.quarolia.zsxc.watermark.AppUnderTest.layout
import com.quarolia.zsxc.watermark.AppUnderTest.until
import media.FakeMediaProvider
import org.junit.Assert.assertEquals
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
class ImageDisplayActivityTest {
    /** Job 27: team photos open full screen at the tapped one, and the page shown is saved to the gallery. */
    @Test
    fun opensAtTheTappedPhotoAndSavesIt() {
        AppUnderTest.consented()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val saved = File.createTempFile("saved", ".jpg")
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), FileOutputStream(saved))
        val urls = (1..3).map { n ->
            File(app.cacheDir, "team$n.png").apply { outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }.map { Uri.fromFile(it).toString() }
        // As PhotoRecordFragment opens it for the second photo of a record.
        val intent = Intent(app, ImageDisplayActivity::class.java).putExtra("image_list", urls.toTypedArray()).putExtra("index", 1)
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        layout(activity.window.decorView)
        idle()
        assertEquals(1, activity.binding.viewPager.currentItem)

        activity.binding.counterText.performClick()
        until { saved.length() > 0 }
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
    }
}
