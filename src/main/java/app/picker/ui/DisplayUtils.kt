/*
 * Converts dp to pixels, caching the screen density from the first context it sees.
 */
package app.picker.ui

import android.content.Context
import kotlin.jvm.JvmStatic

object DisplayUtils {
    @JvmField
    var density = 0f

    /**
     * dp转换为px
     */
    @JvmStatic
    fun dpToPx(context: Context, dip: Float): Int {
        // Zero and negative dp give 0 without touching the density.
        if (dip <= 0) return 0
        if (density == 0f) {
            density = context.resources.displayMetrics.density
        }
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, which is 28.
        return (dip * density + 0.5f).toInt()
    }
}
