/*
 * Function object that reports the system display density, in dpi, as a decimal string.
 */
package phonelogin.ui

import android.content.res.Resources

object DensityDpiProvider : (() -> String) {
    override fun invoke(): String {
        return Resources.getSystem().displayMetrics.densityDpi.toString()
    }
}
