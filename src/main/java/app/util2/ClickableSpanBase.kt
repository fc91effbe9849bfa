package app.util2

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

/** A link span drawn in [color] without underline; subclasses say what a tap does. */
abstract class ClickableSpanBase(@ColorInt private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
