package com.quarolia.zsxc.watermark

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.quarolia.camera.home.HomeActivity
import com.quarolia.camera.home.HomeImagePickHandler
import com.quarolia.zsxc.R
import com.quarolia.zsxc.photo.PhotoResultActivity
import com.quarolia.zsxc.picker.MediaPickerActivity
import media.FakeMediaProvider
import media.MediaItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import permission.PermissionHelper
import watermark.BrandWatermarkView
import watermark.PropertyType
import java.io.File
import java.io.FileOutputStream

/** The brand logo on Home, drawn for real, so that the saved photo's pixels can be read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrandLogoTest {
    @After fun closePages() = closeAll()

    /** A picture of one colour in the app's cache, readable by its file:// Uri as on a device. */
    private fun picture(name: String, width: Int, height: Int, color: Int): Uri {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }

    private fun brand(home: HomeActivity) = home.binding.watermarkSuitView.foregroundLayout.watermarkView as? BrandWatermarkView

    private fun logoShown(home: HomeActivity) = brand(home)?.binding?.brandIm?.let { it.visibility == View.VISIBLE && it.drawable != null } == true

    /** The logo picked in the editor shows on Home's brand watermark, stays with it, and is in the photo. */
    @Test
    fun logoPickedInTheEditorShowsOnHomeAndInThePhoto() {
        consented()
        shadowOf(app).grantPermissions(*PermissionHelper.galleryPermissions.toTypedArray())
        var home = start(HomeActivity::class.java).get()
        until { runCatching { home.watermarkData }.isSuccess }
        // The brand watermark (type 9) picked in the watermark list.
        home.findViewById<View>(R.id.iv_watermark).performClick()
        idle()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("watermark_type", 9))
        idle()
        tapWatermark(home.binding.watermarkSuitView)
        // The logo row of the editor opens the picker; the picked picture becomes the logo.
        val editor = home.watermarkController!!
        editRow(editor, PropertyType.BrandImage).root.performClick()
        assertEquals(MediaPickerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val logo = picture("logo.png", 40, 40, Color.RED)
        MediaPickerActivity.onItemPickedCallback!!(home, listOf(MediaItem(logo, logo.path!!, "0")), MediaItem(logo, logo.path!!, "0"), true)
        until { logoShown(home) }
        // Closed, the edit is kept: Home started again reads it back with its logo.
        editor.binding.editSaveBtn.performClick()
        idle()
        home = start(HomeActivity::class.java).get()
        until { logoShown(home) }

        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val saved = File.createTempFile("gallery", ".jpg")
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), FileOutputStream(saved))
        layout(home.window.decorView)
        val area = home.binding.watermarkSuitView.foregroundLayout
        HomeImagePickHandler(home, true)(picture("frame.png", area.width, area.height, Color.BLUE))
        until { shadowOf(home).nextStartedActivity?.component?.className == PhotoResultActivity::class.java.name }
        val at = IntArray(2).also { brand(home)!!.binding.brandIm.getLocationInWindow(it) }
        val origin = IntArray(2).also { area.getLocationInWindow(it) }
        val pixel = saved.inputStream().use { BitmapFactory.decodeStream(it) }.getPixel(at[0] - origin[0] + 20, at[1] - origin[1] + 20)
        assertTrue("the logo is not in the photo", Color.red(pixel) > 200 && Color.blue(pixel) < 60)
    }
}
