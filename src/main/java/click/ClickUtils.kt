package click

import android.view.View
import androidx.constraintlayout.widget.Group
import app.util2.DebounceClickListener
import kotlin.jvm.internal.Ref

object ClickUtils {
    /** Sets listener on view, or on every view a constraint Group refers to. */
    @JvmStatic
    fun setGroupClick(view: View, listener: View.OnClickListener) {
        if (view is Group) {
            val parent = view.parent as? View ?: return
            view.referencedIds.forEach { parent.findViewById<View>(it)?.setOnClickListener(listener) }
        } else {
            view.setOnClickListener(listener)
        }
    }

    /** Runs block on a click, ignoring clicks that come within intervalMillis of the last one. */
    @JvmStatic
    fun setDebouncedClick(intervalMillis: Long, view: View, block: (View) -> Unit) =
        view.setOnClickListener(DebounceClickListener(Ref.LongRef(), intervalMillis, block))

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = setGroupClick(view, listener)

    @JvmStatic
    fun setThrottledClick(intervalMillis: Long, view: View, block: (View) -> Unit) =
        setDebouncedClick(intervalMillis, view, block)
}
