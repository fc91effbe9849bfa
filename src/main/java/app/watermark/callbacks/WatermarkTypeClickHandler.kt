/*
 * Routes a tap on a watermark property by its type. Location opens the location list when location
 * permissions are granted, otherwise shows the activity's save dialog; BrandImage configures the
 * shared ImagePicker for a single uncropped pick and starts it; every other type opens the text
 * editor with the property's current text.
 */
package app.watermark.callbacks

import android.content.Intent
import com.quarolia.camera.home.TextEditActivity
import com.quarolia.zsxc.location.LocationListActivity
import com.quarolia.zsxc.picker.ImagePicker
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import geo.ReportManager
import permission.PermissionHelper
import watermark.PropertyType

class WatermarkTypeClickHandler(private val activity: WatermarkSaveActivity) : Function3<PropertyType, String?, Boolean, Unit> {
	
	override fun invoke(propertyType: PropertyType, oldText: String?, showBrand: Boolean) {
		if (propertyType == PropertyType.Location) {
			ReportManager.trackTypedEvent(2, "click", "btn", "ck_location_edit")
			if (PermissionHelper.hasPermissions(activity, PermissionHelper.locationPermissions)) {
				val launchIntent = Intent(activity, LocationListActivity::class.java)
				activity.editLauncher.launch(launchIntent)
			}
			else {
				WatermarkSaveActivity.showSaveDialog(activity)
			}
		}
		else if (propertyType == PropertyType.BrandImage) {
			// ImagePicker keeps its settings between uses, so it is reset before this pick's
			// options are set.
			ImagePicker.reset()
			ImagePicker.multiSelect = false
			ImagePicker.cropEnabled = false
			ImagePicker.callback = SaveResultHandler(activity)
			ImagePicker.logger = AlbumPageShownTracker
			ImagePicker.start(activity)
		}
		else {
			val dialogType = activity.binding.watermarkSuit.getText(propertyType)
			ReportManager.trackTypedEvent(2, "click", "btn", "ck_remark_edit")
			TextEditActivity.start(
				activity,
				propertyType.ordinal,
				dialogType,
				oldText ?: "",
				showBrand,
				activity.shareLauncher,
			)
		}
	}
}
