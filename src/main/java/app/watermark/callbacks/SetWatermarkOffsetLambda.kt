/*
 * Sets the watermark's vertical offset from a y position, measured up from the bottom of the
 * screen.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import utils.DimenUtils

class SetWatermarkOffsetLambda(private val activity: WatermarkSaveActivity) : Function1<Int, Unit> {
	
	override fun invoke(y: Int) {
		val binding = activity.binding
		val watermarkSuit = binding.watermarkSuit
		// For example, a 2000 px screen and a y of 1500 give an offset of 500.
		var prevLocationY = DimenUtils.screenHeight(activity) - y
		watermarkSuit.layout.watermark.setOffsetY(prevLocationY)
		
	}
}
