/*
 * Sets targetView's height to the top system window inset whenever insets are applied. The insets
 * are returned unconsumed, so other listeners and children still receive them.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(val targetView: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams = targetView.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.height = windowInsets.getSystemWindowInsetTop()
        targetView.setLayoutParams(layoutParams)
        return windowInsets
    }
}
