package util

import android.content.Context

object StatusBarHeights {
    /** Status-bar height in px from the system dimen; 0 when the system has none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    @JvmStatic
    fun initStatusHeight(context: Context): Int = getStatusBarHeight(context)
}
