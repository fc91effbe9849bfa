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
        // Runs on the activity's lifecycleScope, so it is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch {
            if (uri != null) {
                val watermarkType = activity.watermarkType
                val typeName = FilterTypes.labelOf(watermarkType)
                ReportManager.trackTypedEvent(3, "use_template_take_photo", "type", typeName)
                activity.getWatermarkViewModel().setData(activity.watermarkData)
                // The saved flag is read and then reset to false, so the next capture starts
                // unset.
                val saved = activity.photoSaved
                PhotoResultActivity.Launcher.start(activity, uri, saved)
                activity.photoSaved = false
            } else {
                Toast.makeText(activity, com.quarolia.zsxc.R.string.general_convert_uri_failed, Toast.LENGTH_SHORT).show()
            }
            // This cleanup runs whether or not a uri was returned.
            activity.finishCapture()
            callback()
            HomeActivity.setShotControlsVisible(activity, true)
            activity.getBinding().tvDuration.visibility = View.GONE
        }
    }
}
