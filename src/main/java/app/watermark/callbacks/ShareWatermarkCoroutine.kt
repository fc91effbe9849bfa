/*
 * Works like saving, then shares: renders the rotated watermark view, saves it, and on a non-null
 * URI logs the usage event, applies the watermark data and opens a share chooser for the image.
 * ShareFilenameCallback records the filename the save call reports.
 */
package app.watermark.callbacks

import android.content.Intent
import com.product.base.R
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import label.FilterTypes
import geo.ReportManager
import kotlinx.coroutines.CoroutineScope
import utils.BitmapUtils

class ShareWatermarkCoroutine(private val activity: WatermarkSaveActivity): suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		val callback = ShareFilenameCallback()
		val binding = activity.binding
		val watermarkSuit = binding.watermarkSuit
		val bitmap = BitmapUtils.rotate(BitmapUtils.fromView(watermarkSuit), activity.binding.watermarkSuit.degrees)
		val uri = BitmapUtils.saveBitmap(activity, bitmap, callback)
		if (uri != null) {
			val watermarkType = activity.watermarkType
			ReportManager.trackTypedEvent(3, "use_template_edit_image", "type", FilterTypes.labelOf(watermarkType))
			val viewModel = activity.watermarkViewModel
			val data = activity.watermarkData
			viewModel.applyWatermark(data)
			try {
				val intent = Intent(Intent.ACTION_SEND)
				intent.setType("image/*")
				// Lets the receiving app read the content URI passed in EXTRA_STREAM.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				intent.putExtra(Intent.EXTRA_STREAM, uri)
				activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)))
			}
			catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return Unit
	}
}

class ShareFilenameCallback : Function1<String, Unit> {
	
	var filename: String = ""
	
	override fun invoke(filename: String) {
		this.filename = filename
	}
}
