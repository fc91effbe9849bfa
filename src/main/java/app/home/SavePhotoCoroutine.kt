/*
 * Saves a photo combined with the watermark overlay. The image at uri is loaded at the overlay's
 * size, the overlay's bitmap is merged on top, and the merged bitmap is rotated and saved to the
 * gallery. Only after a successful save does it record events, apply the watermark data and open
 * the result screen.
 */
package app.home

import android.graphics.Bitmap
import android.net.Uri
import bitmap.BitmapUtils
import bitmap.ContinuationBitmapTarget
import com.bumptech.glide.Glide
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.photo.PhotoResultActivity
import label.FilterTypes
import geo.ReportManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

// 将照片与水印前景合成、旋转后保存，保存成功后打开结果页
class SavePhotoCoroutine(private val activity: HomeActivity, private val uri: Uri, private val fromTemplate: Boolean) {
    suspend fun run() {
        val that = activity
        that.postRefresh()
        val areaView = that.binding.watermarkView.foregroundLayout
        // The Glide callback is turned into a suspension point: ContinuationBitmapTarget resumes
        // the coroutine with the loaded bitmap or null. The override makes the photo match the
        // overlay's pixel size for merging.
        val srcBitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            Glide.with(that).asBitmap().load(uri).override(areaView.width, areaView.height)
                .into(ContinuationBitmapTarget(cont))
        }
        // A failed load or a failed merge ends the method quietly, with nothing saved.
        if (srcBitmap == null) return
        val mergeBitmap = HomeActivity.mergeBitmaps(srcBitmap, BitmapUtils.createBitmapFromView(areaView)) ?: return
        val rotatedBitmap = BitmapUtils.rotate(mergeBitmap, that.binding.watermarkView.degrees)
        // The path reported by saveToGallery is written into this shared holder through
        // SavedPathCallback. It starts as an empty string.
        val savedPath = Ref.ObjectRef<String>()
        savedPath.element = ""
        val savedUri = BitmapUtils.saveToGallery(that, rotatedBitmap, SavedPathCallback(savedPath))
        // A null uri means the save failed, so no events, watermark update or result screen
        // follow.
        if (savedUri != null) {
            ReportManager.trackTypedEvent(2, "save_photo_ss", "type", that.curWatermarkType.toString())
            ReportManager.trackTypedEvent(3, "use_template_take_photo", "type", FilterTypes.labelOf(that.curWatermarkType))
            that.watermarkViewModel.applyWatermark(that.watermarkData)
            PhotoResultActivity.Launcher.start(that, savedUri, fromTemplate)
        }
    }

    private class SavedPathCallback(private val f: Ref.ObjectRef<String>) : (String) -> Unit {
        override fun invoke(it: String) {
            f.element = it
        }
    }
}
