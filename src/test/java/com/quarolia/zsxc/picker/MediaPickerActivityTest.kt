package com.quarolia.zsxc.picker

import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import app.ad.AdScene
import app.ad.StateHolder
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.watermark.AppUnderTest
import com.quarolia.zsxc.watermark.AppUnderTest.idle
import com.quarolia.zsxc.watermark.AppUnderTest.layout
import com.quarolia.zsxc.watermark.AppUnderTest.until
import media.FakeMediaProvider
import media.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerActivityTest {
    /** Job 24: the picker lists the device's photos, filters them by folder, hands the tapped one on and closes. */
    @Test
    fun listsFiltersAndPicksAPhoto() {
        AppUnderTest.consented()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        fun insert(path: String, bucket: String, name: String, added: Long) = app.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put("_data", path); put("bucket_id", bucket); put("bucket_display_name", name); put("date_added", added) })
        insert("/sdcard/DCIM/Camera/a.jpg", "1", "Camera", 100)
        insert("/sdcard/Pictures/Screenshots/b.png", "2", "Screenshots", 200)
        insert("/sdcard/DCIM/Camera/c.jpg", "1", "Camera", 300)

        // Started as the app starts it, here from Home's album with its own pick handling replaced.
        val homePage = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homePage.get()
        val picked = mutableListOf<MediaItem?>()
        ImagePicker.reset()
        ImagePicker.callback = { _, _, item, _ -> picked += item; false }
        ImagePicker.start(home)
        homePage.pause().stop()
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        until { picker.mediaAdapter.itemCount == 3 }
        assertTrue(!picker.loadingDialog.isShowing)

        picker.binding.actionText.performClick()
        idle()
        assertTrue(picker.folderPopup.isShowing)
        assertEquals(listOf("all", "1", "2"), (0 until picker.folderAdapter.count).map { picker.folderAdapter.getItem(it).id })
        picker.folderPopup.performItemClick(2)
        until { picker.mediaAdapter.itemCount == 1 }
        assertEquals("Screenshots", picker.binding.titleText.text.toString())

        layout(picker.window.decorView)
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("/sdcard/Pictures/Screenshots/b.png", picked.single()!!.path)
        assertTrue(picker.isFinishing)

        // Back posts the album-back ad scene.
        StateHolder.stateLiveData.value = null
        val again = Robolectric.buildActivity(MediaPickerActivity::class.java, picker.intent).setup().get()
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
        assertEquals(AdScene.BACK_ALBUM_AD, StateHolder.stateLiveData.value)
    }
}
