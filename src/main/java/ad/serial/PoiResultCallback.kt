/*
 * Applies a place picked on another screen: a successful result with data writes the place text
 * into the host's location property and passes the returned value to the watermark controller, if
 * one exists.
 */
package ad.serial

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quarolia.camera.home.HomeActivity
import watermark.PropertyType

class PoiResultCallback(private val host: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = host as HomeActivity
        if (result.resultCode == RESULT_OK && result.data != null) {
            // A missing extra becomes an empty string.
            val description = result.data!!.getStringExtra("poi") ?: ""
            // A picked place stays in place of the located address.
            watermark.BaseWatermarkView.manualLocationEnabled = true
            val stampValue = activity.binding.watermarkSuitView.updateProperty(PropertyType.Location, description)
            activity.watermarkController?.updateItem(PropertyType.Location, stampValue, null)
        }
    }

}
