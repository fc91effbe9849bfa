package app.util

import android.view.View
import app.util2.bind

/** A click listener that ignores a second tap within 500 ms. */
fun View.setSafeClickListener(action: (View) -> Unit) = bind(action)
