/*
 * Reads the device's images from MediaStore off the main thread and exposes them through two
 * LiveData holders, one for the folder list and one for the grid. loadMedia only filters the
 * allMedia list that loadFolders stores, so before loadFolders finishes it posts an empty list.
 */
package com.quarolia.zsxc.picker.vm

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarolia.zsxc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.FolderInfo
import media.MediaItem

/**
 * The device's pictures for the picker, newest first. loadFolders reads them from MediaStore and
 * posts the folders ("all" first); loadMedia posts the pictures of one folder.
 */
class MediaPickerViewModel : ViewModel() {
    /**
     * Each lazy is read with .value to reach the LiveData, then .value again to set it.
     */
    val foldersState = lazy { MutableLiveData<List<FolderInfo>?>() }
    val itemsState = lazy { MutableLiveData<List<MediaItem>>() }

    private var allMedia: List<MediaItem> = emptyList()

    fun loadFolders(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            // query runs on the IO dispatcher; the rest resumes in viewModelScope on the main
            // thread, where setting LiveData.value is allowed.
            val (media, folders) = withContext(Dispatchers.IO) { query(appContext) }
            allMedia = media
            foldersState.value.value = listOf(FolderInfo("all", appContext.getString(R.string.upload_all_photos))) + folders
        }
    }

    fun loadMedia(folder: FolderInfo) {
        // For example, rows A in bucket x, B in y and C in x give folders all, x, y, and choosing
        // x posts A and C.
        itemsState.value.value = if (folder.id == "all") allMedia else allMedia.filter { it.folderId == folder.id }
    }

    private fun query(context: Context): Pair<List<MediaItem>, List<FolderInfo>> {
        val media = ArrayList<MediaItem>()
        val folders = LinkedHashMap<String, FolderInfo>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        )
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                // A null bucket id becomes the empty string, so all such pictures share one folder
                // with that id.
                val folderId = cursor.getString(2) ?: ""
                media.add(MediaItem(uri, cursor.getString(1) ?: "", folderId))
                // getOrPut keeps the first name seen for a bucket; with rows sorted newest first,
                // folders are ordered by their newest picture.
                folders.getOrPut(folderId) { FolderInfo(folderId, cursor.getString(3) ?: "") }
            }
        }
        return media to folders.values.toList()
    }
}
