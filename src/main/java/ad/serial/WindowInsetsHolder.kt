package ad.serial

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * target must be a ConstraintLayout; otherwise the cast throws ClassCastException.
 */
class WindowInsetsHolder(private val target: Any) : OnApplyWindowInsetsListener {
    // Pushes the layout below the status bar.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val constraintLayout = target as ConstraintLayout
        val params = constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insets.systemWindowInsetTop
        constraintLayout.layoutParams = params
        // Insets are returned unconsumed, so children still receive them.
        return insets
    }
}
