/*
 * Applies a watermark picked on another screen: a successful result with data sets the type and
 * the parcelled data on the host's watermark view; other results do nothing.
 */
package ad.serial

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quarolia.camera.home.HomeActivity
import app.watermark.entity.FilterEntity
import app.watermark.model.WatermarkData

/**
 * host must be a HomeActivity, else the cast throws.
 */
class HomeResultCallback(private val host: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = host as HomeActivity
        if (result.resultCode == RESULT_OK && result.data != null) {
            // A missing type extra gives -1.
            val filterType = result.data!!.getIntExtra("watermark_type", -1)
            val entity = result.data!!.getParcelableExtra<WatermarkData>("watermark_data")
            activity.binding.watermarkSuitView.showWatermark(filterType, entity?.toWatermarkInfo())
            // Without parcelled data, the view's current watermark info stamped with the current
            // time is stored instead.
            activity.watermarkData = if (entity != null) entity else FilterEntity(activity.binding.watermarkSuitView.watermarkInfo, System.currentTimeMillis())
        }
    }
}
