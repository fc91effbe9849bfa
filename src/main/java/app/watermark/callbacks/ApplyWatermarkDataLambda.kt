/*
 * Runs when the watermark edit dialog closes: a true result stores the edited data and applies the
 * referenced watermark, otherwise that watermark is restored; either way the view is refreshed and
 * re-enabled.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref
import app.watermark.model.WatermarkData
import watermark.WatermarkInfo

class ApplyWatermarkDataLambda(
	private val activity: WatermarkSaveActivity,
	private val watermarkRef: Ref.ObjectRef<WatermarkInfo>,
	
	) : Function2<Boolean, WatermarkData, Unit> {
	
	override fun invoke(editResult: Boolean, editWatermarkData: WatermarkData) {
		// Cleared first so the activity no longer holds the closed dialog.
		activity.editDialog = null
		if (editResult) {
			activity.watermarkData = editWatermarkData
			val binding = activity.binding
			val watermarkSuit = binding.watermarkSuit
			watermarkSuit.applyWatermark(watermarkRef.element!!)
			
		}
		else {
			val binding = activity.binding
			val watermarkSuit = binding.watermarkSuit
			watermarkSuit.restoreWatermark(watermarkRef.element!!)
		}
		activity.binding.watermarkSuit.refresh()
		activity.binding.watermarkSuit.layout.watermark.enabled = true
	}
}
