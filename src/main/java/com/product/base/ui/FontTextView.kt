/*
 * A text view reads a font family name from its layout attributes when it is built and switches
 * its typeface to that family.
 */
package com.product.base.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.product.base.R

/** Text view whose useFontName attribute names the font family it is drawn in. */
open class FontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
            val fontName = array.getString(R.styleable.FontTextView_useFontName)
            array.recycle()
            if (!fontName.isNullOrEmpty()) {
                // Keeps the style the view already has, such as bold; with no typeface set yet it
                // uses the normal style.
                setTypeface(Typeface.create(fontName, typeface?.style ?: Typeface.NORMAL))
            }
        }
    }
}
