/*
 * Returns the screen width in pixels, taken from the current window bounds on Android R and later
 * and from the default display's real size before that. It yields 0 when
 * PhoneLoginHelper.application is null.
 */
package phonelogin.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

object ScreenWidthProvider : (() -> Int) {
    override fun invoke(): Int {
        val context = PhoneLoginHelper.application
        return if (context != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val display = windowManager.defaultDisplay
                val width = Point()
                display.getRealSize(width)
                width.x
            }
        } else {
            0
        }
    }
}
