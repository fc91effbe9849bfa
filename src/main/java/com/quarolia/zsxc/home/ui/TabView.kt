/*
 * Draws a tab label whose text size and fake bolding follow its selected state: the enabled size
 * and bold when selected, the disable size and normal weight otherwise.
 */
package com.quarolia.zsxc.home.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.product.base.ui.FontTextView
import com.quarolia.zsxc.R

class TabView(context: Context, attr: AttributeSet?) : FontTextView(context, attr) {

    private var selected: Boolean = false

    private var textSizePx: Float =
        context.resources.getDimensionPixelOffset(R.dimen.text_enable_size).toFloat()

    /**
     * Paint is set again before each draw because measuring overwrites it with the bold enabled
     * settings.
     */
    override fun onDraw(canvas: Canvas) {
        paint.isFakeBoldText = selected
        paint.textSize = textSizePx
        super.onDraw(canvas)
    }

    /**
     * Measurement always uses the bold enabled size, so the measured width stays the same when
     * deselecting shrinks the text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.isFakeBoldText = true
        paint.textSize = context.resources.getDimensionPixelOffset(R.dimen.text_enable_size).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // A repeated call with the same state returns after the base update and skips the resource
        // lookup and relayout.
        if (this.selected == selected) {
            return
        }
        this.selected = selected
        // 文字大小改变
        val textSizeRes = if (selected) {
            R.dimen.text_enable_size
        } else {
            R.dimen.text_disable_size
        }
        textSizePx = context.resources.getDimensionPixelOffset(textSizeRes).toFloat()
        paint.isFakeBoldText = selected
        paint.textSize = textSizePx
        requestLayout()
        invalidate()

    }
}
