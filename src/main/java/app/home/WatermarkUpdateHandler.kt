/*
 * Given a non-null media item, sets its uri as the brand image when a watermark controller exists,
 * then refreshes the watermark view. The context, list and flag are unused, and it always returns
 * false.
 */
package app.home

import android.content.Context
import app.watermark.edit.WatermarkEditDialog
import com.quarolia.camera.home.HomeActivity
import media.MediaItem

class WatermarkUpdateHandler(val activity: HomeActivity) :
    (Context, List<*>, MediaItem?, Boolean) -> Boolean {
    override fun invoke(ctx: Context, list: List<*>, item: MediaItem?, flag: Boolean): Boolean {
        if (item != null) {
            val watermarkController = activity.watermarkController
            if (watermarkController != null) {
                watermarkController.setBrandImage(item.uri)
            }
            activity.binding.watermarkSuit.refresh()
        }
        return false
    }
}
