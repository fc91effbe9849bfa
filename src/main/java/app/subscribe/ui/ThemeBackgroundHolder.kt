/*
 * Reads the background drawable from the given context's theme through
 * ThemeAttrs.BACKGROUND_ATTRS, falling back to plain white, and holds it beside a column count of
 * 1 and a size unit of one dp in pixels.
 */
package app.subscribe.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.ui.sub.ThemeAttrs
import com.base.subscribe.SubInitManager
import app.util.AppHelpers

class ThemeBackgroundHolder(context: Context) {
    var backgroundDrawable: Drawable

    val columnCount: Int = 1

    var sizeUnit: Int = AppHelpers.dp2px(1)

    init {
        val attributes = context.obtainStyledAttributes(ThemeAttrs.BACKGROUND_ATTRS)
        backgroundDrawable = attributes.getDrawable(0) ?: ColorDrawable(
            SubInitManager.appContext.getColor(android.R.color.white)
        )
        attributes.recycle()
    }
}
