/*
 * Base dialog with a final show that skips showing while its Activity context is finishing or
 * destroyed, and swallows a BadTokenException thrown by super.show().
 */
package app.subscribe.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager

abstract class SafeDialog(
    private val context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    final override fun show() {
        // A non-Activity context skips the lifecycle check.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }

        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // the window of the activity may already be gone
        }
    }
}
