/*
 * Renders the watermark view to a bitmap, rotates it by the view's degrees and saves it through
 * BitmapUtils. Only when a URI comes back does it log a usage event with the watermark type's
 * label, apply the activity's current watermark data through the view model and show a success
 * toast. SaveFilenameCallback is handed to the save call and keeps the last filename it is given.
 */
package app.watermark.callbacks

import android.widget.Toast
import com.quarolia.zsxc.R
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import label.FilterTypes
import geo.ReportManager
import kotlinx.coroutines.CoroutineScope
import utils.BitmapUtils

class SaveWatermarkCoroutine(private val activity: WatermarkSaveActivity) : suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		val binding = activity.binding
		val watermarkSuit = binding.watermarkSuit
		val bitmap = BitmapUtils.rotate(BitmapUtils.fromView(watermarkSuit), activity.binding.watermarkSuit.degrees)
		val callback = SaveFilenameCallback()
		val uri = BitmapUtils.saveBitmap(activity, bitmap, callback) // save bitmap and return uri
		if (uri != null) {
			val watermarkType = activity.watermarkType
			ReportManager.trackTypedEvent(3, "use_template_edit_image", "type", FilterTypes.labelOf(watermarkType))
			val viewModel = activity.watermarkViewModel
			val data = activity.watermarkData
			viewModel.applyWatermark(data)
			Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show()
		}
		return Unit
	}
}

class SaveFilenameCallback : Function1<String, Unit> {
	
	var filename: String = ""
	
	override fun invoke(filename: String) {
		this.filename = filename
	}
}
