/*
 * Routes a tap on a watermark property to an editor chosen by its type. Location opens a location
 * list through the activity's album launcher once location permission is held. Brand image
 * configures the shared ImagePicker object and starts it. Every other type opens the text editor,
 * seeded with the property's current label and text.
 */
package com.quarolia.camera.home

import android.content.Intent
import app.home.AlbumPageLogger
import app.home.WatermarkUpdateHandler
import com.quarolia.zsxc.location.LocationListActivity
import com.quarolia.zsxc.picker.ImagePicker
import geo.ReportManager
import permission.PermissionHelper
import watermark.PropertyType

class HomeItemClickHandler(private val activity: HomeActivity) :
    (PropertyType, String?, Boolean) -> Unit {
    override fun invoke(type: PropertyType, text: String?, enable: Boolean) {
        if (type == PropertyType.Location) {
            ReportManager.trackTypedEvent(2, "click", "btn", "ck_location_edit")
            if (PermissionHelper.hasPermissions(activity, PermissionHelper.locationPermissions)) {
                activity.albumLauncher.launch(
                    Intent(activity, LocationListActivity::class.java)
                )
            } else {
                // Without location permission this asks for permissions through the activity's
                // camera-permission helper instead, so the location list is not opened on this
                // tap.
                HomeActivity.requestCameraPermissions(activity)
            }
        } else if (type == PropertyType.BrandImage) {
            // ImagePicker is set up through shared static fields, so the assignments go after
            // reset() and before start(): a single image, no cropping, with WatermarkUpdateHandler
            // as the callback.
            ImagePicker.reset()
            ImagePicker.multiSelect = false
            ImagePicker.cropEnabled = false
            ImagePicker.callback = WatermarkUpdateHandler(activity)
            ImagePicker.logger = AlbumPageLogger
            ImagePicker.start(activity)
        } else {
            // A missing watermark view or label becomes an empty string, just as a null text does
            // in the call below.
            val viewData = activity.binding.watermarkSuitView.foregroundLayout.watermarkView?.getPropertyLabel(type) ?: ""
            if (type == PropertyType.Remark) {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_remark_edit")
            }
            // The type is sent as its ordinal, so reordering the PropertyType constants changes
            // the value the editor receives.
            TextEditActivity.start(
                activity,
                type.ordinal,
                viewData,
                text ?: "",
                enable,
                activity.permissionLauncher
            )
        }
    }
}
