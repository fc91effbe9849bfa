/*
 * Applies a watermark edit returned from another screen. Nothing happens unless the result is
 * RESULT_OK and carries the modified extra set to true.
 */
package app.home

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quarolia.camera.home.HomeActivity
import geo.WatermarkItemTypes

// 返回结果带有修改时，更新对应的水印条目
class HomeActivityResultCallback(private val activity: HomeActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(it: ActivityResult) {
        val that = activity
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data
            if (data != null && data.getBooleanExtra("modified", false)) {
                // A missing type extra falls back to 17 and a missing value to an empty string.
                // The value returned by updateProperty is what reaches the controller, which is
                // skipped when null.
                val type = WatermarkItemTypes.fromValue(data.getIntExtra("type", 17))
                val value = data.getStringExtra("value") ?: ""
                val newValue = that.binding.watermarkView.updateProperty(type, value)
                that.watermarkController?.updateItem(type, newValue, null)
            }
        }
    }
}
