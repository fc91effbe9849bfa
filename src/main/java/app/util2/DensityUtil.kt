/*
 * Converts dp to whole pixels using a density read once and cached: 10 dp at density 2.75 gives
 * 28, and dp at or below 0 gives 0.
 */
package app.util2

import android.content.Context

object DensityUtil {
    var density = 0f

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        if (dp <= 0) return 0
        if (density == 0f) {
            density = context.resources.displayMetrics.density
        }
        return (dp * density + 0.5f).toInt()
    }
}
