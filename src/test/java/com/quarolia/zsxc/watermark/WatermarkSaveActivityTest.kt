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
import kotlinx.coroutines.runBlocking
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

    /** WatermarkSaveActivity as ImageCropActivity starts it, on a picked photo. */
    private fun open(): WatermarkSaveActivity {
        consented()
        val photo = File(app.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, WatermarkSaveActivity::class.java)
            .putExtra("extra_image", Uri.fromFile(photo)).putExtra("extra_from_ad", false)
        val activity = Robolectric.buildActivity(WatermarkSaveActivity::class.java, intent).setup().get()
        idle()
        layout(activity.window.decorView)
        return activity
    }

    /** Taps the shown watermark, as the user does to edit it. */
    private fun tapWatermark(activity: WatermarkSaveActivity) {
        val area = activity.binding.watermarkSuitView.foregroundLayout
        val mark = area.watermarkView!!
        val x = mark.translationX + 5
        val y = mark.translationY + 5
        val now = SystemClock.uptimeMillis()
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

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
}
