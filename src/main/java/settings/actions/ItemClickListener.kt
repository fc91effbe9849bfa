package settings.actions

import android.view.View

/**
 * Row click listener. target must match kind, or the cast below throws.
 */
class ItemClickListener(
    private val position: Int,
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind 0: target is a text item; otherwise a callback taking the position
        when (kind) {
            // A target that is not a TextItem throws here. A null onClick does nothing.
            0 -> (target as TextItem).let {
                it.onClick?.invoke(position, it)
            }

            else -> {
                // A null callback is allowed and is skipped.
                @Suppress("UNCHECKED_CAST")
                val callback = target as ((Int) -> Unit)?
                callback?.invoke(position)
            }
        }
    }

}
