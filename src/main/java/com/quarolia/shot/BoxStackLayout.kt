package com.quarolia.shot

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The continuous-shot hint on Home: one box per picture of the collage, laid out in the chosen
 * columns under a header band (when the header template is set). Boxes of taken shots are filled.
 */
class BoxStackLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var columns = 1
    private var hasHead = false
    private var filled = BooleanArray(0)

    /** The number of boxes (pictures in the collage). */
    var limit = 0
        private set

    /** The box the next shot fills. */
    var currentIndex = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f }

    fun setGrid(columns: Int, pictureCount: Int, headValue: Int) {
        this.columns = columns.coerceAtLeast(1)
        hasHead = headValue != 0
        limit = pictureCount
        filled = BooleanArray(pictureCount)
        currentIndex = 0
        invalidate()
    }

    /** Fills the first count boxes and moves the current index behind them. */
    fun setPictureCount(count: Int) {
        val n = count.coerceAtMost(limit)
        for (i in filled.indices) filled[i] = i < n
        currentIndex = n
        invalidate()
    }

    fun showBox(index: Int, show: Boolean) {
        if (index in filled.indices) {
            filled[index] = show
            invalidate()
        }
    }

    /** Empties every box. */
    fun refresh() = setPictureCount(0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (limit <= 0) return
        val gap = 2f
        val rows = (limit + columns - 1) / columns
        val headHeight = if (hasHead) height / (rows + 2f) else 0f
        val cellW = (width - gap * (columns + 1)) / columns
        val cellH = (height - headHeight - gap * (rows + 1)) / rows
        if (hasHead) {
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            canvas.drawRect(gap, gap, width - gap, headHeight, paint)
        }
        for (i in 0 until limit) {
            val left = gap + (i % columns) * (cellW + gap)
            val top = headHeight + gap + (i / columns) * (cellH + gap)
            paint.style = if (filled[i]) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = Color.WHITE
            canvas.drawRect(left, top, left + cellW, top + cellH, paint)
        }
    }

    companion object {
        @JvmStatic
        fun reset(view: BoxStackLayout) = view.refresh()
    }
}
