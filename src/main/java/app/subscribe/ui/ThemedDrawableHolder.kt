/*
 * Holds a placeholder drawable read from the first attribute of the theme's placeholder set, plus
 * a mode of 1 and a corner radius of 1 dp.
 */
package app.subscribe.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.ui.sub.ItemGapDecoration
import com.base.subscribe.SubInitManager
import app.util.AppHelpers

/**
 * 读取主题中配置的图片，未配置时使用白色
 */
class ThemedDrawableHolder(
    context: Context,
) {

    var placeholderDrawable: Drawable
    var mode = 1
    var cornerRadius: Int = AppHelpers.dp2px(1)

    init {
        val typedArray = context.obtainStyledAttributes(ItemGapDecoration.placeholderAttrs)
        placeholderDrawable = typedArray.getDrawable(0) ?: ColorDrawable(
            SubInitManager.appContext.getColor(android.R.color.white)
        )
        // Recycling hands the TypedArray back for reuse, so it must come after the drawable has
        // been read.
        typedArray.recycle()
    }
}
