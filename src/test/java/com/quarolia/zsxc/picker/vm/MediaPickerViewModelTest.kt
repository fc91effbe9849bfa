package com.quarolia.zsxc.picker.vm

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import media.FakeMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerViewModelTest {
    @Test
    fun listsInsertedImagesByFolder() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        fun insert(path: String, bucket: String, name: String, added: Long) = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put("_data", path); put("bucket_id", bucket); put("bucket_display_name", name); put("date_added", added)
            })
        insert("/sdcard/DCIM/Camera/a.jpg", "1", "Camera", 100)
        insert("/sdcard/Pictures/Screenshots/b.png", "2", "Screenshots", 200)
        insert("/sdcard/DCIM/Camera/c.jpg", "1", "Camera", 300)

        val model = MediaPickerViewModel()
        model.loadFolders(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 5000
        while (model.foldersState.value.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val folders = model.foldersState.value.value!!
        assertEquals(listOf("all", "1", "2"), folders.map { it.id })
        assertEquals("Screenshots", folders[2].name)

        model.loadMedia(folders[0])
        assertEquals(listOf("/sdcard/DCIM/Camera/c.jpg", "/sdcard/Pictures/Screenshots/b.png", "/sdcard/DCIM/Camera/a.jpg"),
            model.itemsState.value.value!!.map { it.path })
        model.loadMedia(folders[1])
        assertEquals(listOf("/sdcard/DCIM/Camera/c.jpg", "/sdcard/DCIM/Camera/a.jpg"), model.itemsState.value.value!!.map { it.path })
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3), model.itemsState.value.value!![0].uri)
    }
}
