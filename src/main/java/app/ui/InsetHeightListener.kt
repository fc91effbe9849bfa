/*
 * Sets the target view's height to the top system window inset each time insets are applied, and
 * returns the same insets so they continue to be passed on.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// Sets the target view's height to the top system window inset.
class InsetHeightListener(val targetView: View) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        fragmentView: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        (targetView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = insets.systemWindowInsetTop
        }.run {
            // Assigning layoutParams again, rather than only changing the field, requests a new
            // layout with the new height.
            targetView.layoutParams = this
        }
        return insets
    }

}
