package ad.serial

import adcore.AdRequestHandle
import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quarolia.camera.home.HomeActivity
import app.watermark.entity.FilterEntity
import app.watermark.model.WatermarkData

/**
 * host must be a HomeActivity for results and a SplashSuccessAction for requests, else the cast
 * throws.
 */
class HomeResultCallback(private val host: Any) : ActivityResultCallback<ActivityResult>, SplashState.AdRequestFactory {
    override fun onActivityResult(result: ActivityResult) {
        val activity = host as HomeActivity
        if (result.resultCode == RESULT_OK && result.data != null) {
            // -1 marks a missing watermark_type extra.
            val filterType = result.data!!.getIntExtra("watermark_type", -1)
            val entity = result.data!!.getParcelableExtra<WatermarkData>("watermark_data")
            activity.binding.watermarkSuitView.showWatermark(filterType, entity?.info())
            // Without parcelled data, snapshot the view's current info with the current time.
            activity.watermarkData = if (entity != null) entity else FilterEntity(activity.binding.watermarkSuitView.getWatermarkInfo(), System.currentTimeMillis())
        }
    }

    override fun createRequest(request: AdRequest): AdRequestHandle {
        return AdRequestImpl(host as SplashSuccessAction, request)
    }
}
