/*
 * Handles the uri of a captured photo on the home activity's lifecycle scope. With a uri it
 * reports the template type, applies the watermark and opens the result screen with resultFlag;
 * without one it shows an error toast. Either way it restores the shot controls and hides the
 * duration.
 */
package com.quarolia.camera.home

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.quarolia.zsxc.photo.PhotoResultActivity
import geo.ReportManager
import label.FilterTypes
import kotlinx.coroutines.launch

class UriCallback(
    private val activity: HomeActivity,
    private val callback: () -> Unit
) : (Uri?) -> Unit
{
    override fun invoke(uri: Uri?) {
        activity.lifecycleScope.launch {
            if (uri != null) {
                val watermarkType = activity.curWatermarkType
                val typeName = FilterTypes.labelOf(watermarkType)
                ReportManager.trackTypedEvent(3, "use_template_take_photo", "type", typeName)
                activity.watermarkViewModel.applyWatermark(activity.watermarkData)
                val saved = activity.resultFlag
                PhotoResultActivity.Launcher.start(activity, uri, saved)
                // The flag is cleared after use so that a later capture does not inherit this
                // one's saved state.
                activity.resultFlag = false
            } else {
                Toast.makeText(activity, com.quarolia.zsxc.R.string.general_convert_uri_failed, Toast.LENGTH_SHORT).show()
            }
            activity.postDeferred()
            callback()
            HomeActivity.setShotControlsVisible(activity, true)
            activity.binding.tvDuration.visibility = View.GONE
        }
    }
}
