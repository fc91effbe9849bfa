package span

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

/** Draws the drawable, at its own size, in place of the spanned text. */
class DrawableSpan(private val drawable: Drawable) : DynamicDrawableSpan(ALIGN_BASELINE) {
    override fun getDrawable(): Drawable =
        drawable.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
}
