package media

/** A folder (MediaStore bucket) of the media picker; the id "all" stands for every folder. */
data class FolderInfo(val id: String, val name: String, val sortIndex: Int = 0)
