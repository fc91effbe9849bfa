/*
 * Sizes a spacer view to the status bar: each time insets are dispatched, the spacer's height
 * becomes the top system-window inset, so a 63 px inset gives a 63 px spacer.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Applies system window top inset as height to a status-bar spacer view.
 */
class WindowInsetsPaddingListener(val paddingView: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams = paddingView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = windowInsets.systemWindowInsetTop
        paddingView.layoutParams = layoutParams
        // The insets are returned unchanged, so they are passed on as received.
        return windowInsets
    }
}
