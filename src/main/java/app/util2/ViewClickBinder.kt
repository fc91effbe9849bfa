package app.util2

import android.view.View
import kotlin.jvm.internal.Ref

/** Click binding that ignores a second tap within 500 ms. */
object ViewClickBinder {
    fun bind(view: View, action: (View) -> Unit) = view.bind(action)
}

fun View.bind(action: (View) -> Unit) = setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L, action))
