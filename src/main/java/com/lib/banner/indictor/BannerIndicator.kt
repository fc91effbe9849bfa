/*
 * Draws a row of round dots for a pager reached through the Pager interface. refreshDots needs
 * pager set first: it grows or shrinks dots to pager.count, recolours every dot and registers the
 * tracker with the pager. The tracker's callbacks then resize and recolour the dots around the
 * scroll position, and updateDot and updateDotColor snap a dot to its settled state.
 */
package com.lib.banner.indictor

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.banner.DotClickListener
import app.banner.IndicatorDrawable
import app.banner.PageScrollTracker

/**
 * One dot per real banner item; the selected dot is wider and coloured, and the width and colour
 * move between two dots while the pager scrolls.
 */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Pager {
        val count: Int
        val currentItem: Int
        fun setCurrentItem(item: Int)
        fun setOnPageChangeListener(tracker: PageScrollTracker)
    }

    var pager: Pager? = null
    var attached = false
    var dotsClickable = true
    val dots = ArrayList<ImageView>()
    /**
     * Dot diameter in pixels, taken as 6dp; for example, 15 px at density 2.5.
     */
    val dotsSize = 6 * resources.displayMetrics.density
    val selectedWidthRatio = 2.5f
    var dotsColor = 0x33000000
    var selectedDotColor = 0xFF2782FF.toInt()
    val argbEvaluator = ArgbEvaluator()

    private val tracker = object : PageScrollTracker() {
        override val count: Int
            get() = dots.size

        override fun onPositionScrolled(position: Int, offset: Float, nextPosition: Int) {
            if (position !in dots.indices) return
            // The width a fully selected dot adds. With 6 px dots and ratio 2.5, extra is 9, so at
            // offset 0.25 the current dot is 6 + 9 x 0.75 = 12.75 px wide and the next one 6 + 9 x
            // 0.25 = 8.25 px.
            val extra = dotsSize * (selectedWidthRatio - 1)
            setDot(position, dotsSize + extra * (1 - offset), argbEvaluator.evaluate(offset, selectedDotColor, dotsColor) as Int)
            // Skipped when both indexes name the same dot, so the first setDot is not overwritten
            // by the reverse interpolation.
            if (nextPosition in dots.indices && nextPosition != position) {
                setDot(nextPosition, dotsSize + extra * offset, argbEvaluator.evaluate(offset, dotsColor, selectedDotColor) as Int)
            }
        }

        override fun updateDot(position: Int) {
            setDot(position, dotsSize, dotsColor)
            updateDotColor(position)
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun refreshDots() {
        val pager = pager ?: return
        while (dots.size < pager.count) {
            val dot = ImageView(context)
            dot.layoutParams = LayoutParams(dotsSize.toInt(), dotsSize.toInt()).apply {
                marginStart = (dotsSize / 2).toInt()
                marginEnd = (dotsSize / 2).toInt()
            }
            dot.background = IndicatorDrawable().apply { cornerRadius = dotsSize / 2 }
            // dots.size before the add is the new dot's index, so each listener receives its own
            // position.
            dot.setOnClickListener(DotClickListener(this, dots.size))
            dots.add(dot)
            addView(dot)
        }
        while (dots.size > pager.count) {
            removeView(dots.removeAt(dots.size - 1))
        }
        dots.indices.forEach { updateDotColor(it) }
        pager.setOnPageChangeListener(tracker)
    }

    fun updateDotColor(index: Int) {
        val selected = index == pager?.currentItem
        setDot(index, if (selected) dotsSize * selectedWidthRatio else dotsSize, if (selected) selectedDotColor else dotsColor)
    }

    private fun setDot(index: Int, width: Float, color: Int) {
        val dot = dots[index]
        dot.layoutParams.width = width.toInt()
        dot.requestLayout()
        (dot.background as IndicatorDrawable).setColor(color)
    }
}
