/*
 * Returns 20% of the screen width, truncated to an Int, e.g. a width of 1080 gives 216.
 */
package app.watermark.edit

import android.content.Context
import util.DimenUtils

class WatermarkWidthProvider(
    private val context: Context,
) : () -> Int {
    override fun invoke(): Int = (DimenUtils.screenWidth(context) * 0.2F).toInt()
}
