/*
 * Runs MediaPickerActivity against FakeMediaProvider, seeded with three image rows in two buckets,
 * and starts the picker from Home through ImagePicker. ImagePicker's callback is replaced so that
 * picked items are collected in a list. The test checks that items are listed newest first by
 * date_added, and that the folder popup offers "all" followed by each bucket id. Choosing a folder
 * narrows the list and retitles the page. Tapping the remaining item should deliver its path and
 * content URI and close the picker.
 */
package com.quarolia.zsxc.picker

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.provider.MediaStore
import com.quarolia.camera.home.HomeActivity
import media.FakeMediaProvider
import media.MediaItem
import com.quarolia.zsxc.watermark.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.robolectric.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerActivityTest {
    @After fun closePages() = closeAll()

    /** The picker lists the device's photos, filters them by folder, hands the tapped one on and closes. */
    @Test
    fun listsFiltersAndPicksAPhoto() {
        consented()
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Rows get date_added 0, 100 and 200 in insert order. Bucket id "1" marks Camera and "2"
        // marks Screenshots.
        listOf("DCIM/Camera/a.jpg" to "Camera", "Pictures/Screenshots/b.png" to "Screenshots", "DCIM/Camera/c.jpg" to "Camera").forEachIndexed { i, (path, name) ->
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_data", "/sdcard/$path"); put("bucket_id", if (name == "Camera") "1" else "2"); put("bucket_display_name", name); put("date_added", i * 100L) })
        }

        // Started as the app starts it, here from Home's album with its own pick handling replaced.
        val homePage = start(HomeActivity::class.java)
        val home = homePage.get()
        val picked = mutableListOf<MediaItem?>()
        // ImagePicker keeps static state, so it is reset before a new callback is set for this
        // run.
        ImagePicker.reset()
        ImagePicker.callback = { _, _, item, _ -> picked += item; false }
        ImagePicker.start(home)
        homePage.pause().stop()
        val picker = start(MediaPickerActivity::class.java, shadowOf(home).nextStartedActivity).get()
        until { picker.mediaAdapter.itemCount == 3 }
        assertTrue(!picker.loadingDialog.isShowing)
        // Newest first.
        assertEquals(listOf("c.jpg", "b.png", "a.jpg"), picker.mediaAdapter.mediaList.map { it.path.substringAfterLast('/') })

        picker.binding.actionText.performClick()
        idle()
        assertTrue(picker.folderPopup.isShowing)
        assertEquals(listOf("all", "1", "2"), (0 until picker.folderAdapter.count).map { picker.folderAdapter.getItem(it).id })
        // Position 2 follows "all" and bucket "1", so it selects bucket "2", which holds only
        // b.png.
        picker.folderPopup.performItemClick(2)
        until { picker.mediaAdapter.itemCount == 1 }
        assertEquals("Screenshots", picker.binding.titleText.text.toString())

        // Layout is needed before the RecyclerView can return a view holder for position 0.
        layout(picker.window.decorView)
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("/sdcard/Pictures/Screenshots/b.png", picked.single()!!.path)
        // b.png was the second row inserted, so the expected URI carries id 2, the id the provider
        // gave that row.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), picked.single()!!.uri)
        assertTrue(picker.isFinishing)

    }
}
