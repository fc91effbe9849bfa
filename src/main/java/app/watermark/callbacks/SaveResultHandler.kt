/*
 * Handles a picked media item on the save screen by setting its URI as the brand image in the edit
 * dialog and then redrawing the watermark preview.
 */
package app.watermark.callbacks

import android.content.Context
import media.MediaItem
import com.quarolia.zsxc.watermark.WatermarkSaveActivity

/**
 * 选择结果处理器
 * 用于处理选择媒体后的回调逻辑
 */
class SaveResultHandler(
    private val activity: WatermarkSaveActivity
) : (Context, List<*>, MediaItem?, Boolean) -> Boolean {
    override fun invoke(context: Context, permission: List<*>, result: MediaItem?, isAlbum: Boolean): Boolean {
        // A null result leaves the dialog and preview untouched. With no edit dialog open, the
        // image is dropped but the preview still refreshes.
        if (result != null) {
            activity.editDialog?.setBrandImage(result.uri)
            activity.binding.watermarkPreview.refresh()
        }
        // The permission list and isAlbum flag are not read, and false is returned in every case.
        return false
    }
}
