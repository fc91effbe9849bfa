package media

import android.net.Uri

/** One picture on the device: its content uri, its file path and the id of the folder (bucket) holding it. */
data class MediaItem(val uri: Uri, val path: String, val folderId: String)
