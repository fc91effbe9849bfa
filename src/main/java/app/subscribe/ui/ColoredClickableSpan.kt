/*
 * Base for clickable text spans that paint text in one fixed color with no underline or shadow;
 * subclasses supply only onClick.
 */
package app.subscribe.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ColoredClickableSpan(
    private val color: Int = 0xFF2782FF.toInt()
) : ClickableSpan() {

    /**
     * The argument is ignored; this form always uses grey #666666.
     */
    constructor(ignored: Any?) : this(Color.parseColor("#666666"))

    final override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
