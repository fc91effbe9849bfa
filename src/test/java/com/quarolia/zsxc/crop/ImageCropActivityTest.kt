package com.quarolia.zsxc.crop

import android.graphics.BitmapFactory
import android.net.Uri
import com.quarolia.camera.home.CropLauncher
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import media.MediaItem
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

    /** Job 25: a picked photo is cropped into a new file for the save page; with "skip" ticked the photo goes on as it is. */
    @Test
    fun cropsOrSkipsIntoTheSavePage() {
        consented()
        val photo = photo("picked.png", 600, 800)
        val item = MediaItem(Uri.fromFile(photo), photo.path, "1")
        val home = start(HomeActivity::class.java).get()
        fun open(): ImageCropActivity {
            CropLauncher(home, false).invoke(home, listOf(item), item, true)
            val started = shadowOf(home).nextStartedActivityForResult
            assertEquals(273, started.requestCode)
            val crop = start(ImageCropActivity::class.java, started.intent).get()
            layout(crop.window.decorView)
            idle()
            return crop
        }

        val crop = open()
        crop.binding.titleText.performClick()
        val next = awaitValue { shadowOf(crop).nextStartedActivity?.takeIf { it.component?.className == WatermarkSaveActivity::class.java.name } }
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
