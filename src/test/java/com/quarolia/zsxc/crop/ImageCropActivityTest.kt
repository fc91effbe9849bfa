package com.quarolia.zsxc.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.quarolia.camera.home.CropLauncher
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.watermark.AppUnderTest
import com.quarolia.zsxc.watermark.AppUnderTest.awaitValue
import com.quarolia.zsxc.watermark.AppUnderTest.idle
import com.quarolia.zsxc.watermark.AppUnderTest.layout
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import media.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageCropActivityTest {
    /** Job 25: a picked photo is cropped into a new file for the save page; with "skip" ticked the photo goes on as it is. */
    @Test
    fun cropsOrSkipsIntoTheSavePage() {
        AppUnderTest.consented()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val item = MediaItem(Uri.fromFile(photo), photo.path, "1")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun open(): ImageCropActivity {
            CropLauncher(home, false).invoke(home, listOf(item), item, true)
            val started = shadowOf(home).nextStartedActivityForResult
            assertEquals(273, started.requestCode)
            val crop = Robolectric.buildActivity(ImageCropActivity::class.java, started.intent).setup().get()
            layout(crop.window.decorView)
            idle()
            return crop
        }

        val crop = open()
        crop.binding.titleText.performClick()
        val next = awaitValue { shadowOf(crop).nextStartedActivity }
        assertEquals(WatermarkSaveActivity::class.java.name, next.component!!.className)
        val cropped = next.getParcelableExtra<Uri>("extra_image")!!
        assertEquals(crop.outputFile.path, cropped.path)
        assertTrue(BitmapFactory.decodeFile(crop.outputFile.path).width > 0)
        assertTrue(crop.isFinishing)

        val skip = open()
        skip.binding.checkBox.performClick()
        skip.binding.titleText.performClick()
        assertEquals(Uri.fromFile(photo), shadowOf(skip).nextStartedActivity.getParcelableExtra<Uri>("extra_image"))
    }
}
