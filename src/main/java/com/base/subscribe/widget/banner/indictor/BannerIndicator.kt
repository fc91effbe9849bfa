/*
 * A row of dots, one per page of the bound pager's adapter. refreshDots rebuilds them from the
 * item count, making the current page's dot 2.5 times as wide. updateDotColor paints a dot with
 * the selected color when it matches the pager's current item, else with the plain color. Scroll
 * progress goes to BannerIndicatorAnimator, and changing either color repaints all dots.
 */
package com.base.subscribe.widget.banner.indictor

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.subscribe.ui.BannerIndicatorAnimator

// 轮播图指示器：每页一个圆点，当前页的圆点加宽并着选中色
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val dots = ArrayList<View>()
    /**
     * 6 dp in pixels: at density 3 this is 18 px, so dots are 18 px high, the selected one 45 px
     * wide, with 9 px margins on each side.
     */
    val dotsSize = 6 * resources.displayMetrics.density
    val selectedWidthRatio = 2.5f
    val argbEvaluator = ArgbEvaluator()
    val keepSelectedColor = false
    var dotsClickable = true
    var pager: ViewPager2? = null
    private val animator = BannerIndicatorAnimator(this)

    var selectedDotColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            dots.indices.forEach { updateDotColor(it) }
        }
    var dotsColor = 0x80FFFFFF.toInt()
        set(value) {
            field = value
            dots.indices.forEach { updateDotColor(it) }
        }

    init {
        orientation = HORIZONTAL
    }

    /**
     * The modulo keeps the index inside the dots list: with 4 dots and current item 5 it gives 1.
     */
    fun currentPosition(): Int = if (dots.isEmpty()) 0 else (pager?.currentItem ?: 0) % dots.size

    /** Builds one dot per page of the pager's adapter. */
    fun refreshDots() {
        removeAllViews()
        dots.clear()
        val count = pager?.adapter?.itemCount ?: 0
        val margin = (dotsSize / 2).toInt()
        val current = if (count == 0) 0 else (pager?.currentItem ?: 0) % count
        for (i in 0 until count) {
            val dot = ImageView(context)
            dot.background = GradientDrawable().apply { cornerRadius = dotsSize / 2 }
            val width = if (i == current) dotsSize * selectedWidthRatio else dotsSize
            addView(dot, LayoutParams(width.toInt(), dotsSize.toInt()).apply { setMargins(margin, 0, margin, 0) })
            // A click moves the pager to this dot's page only while dotsClickable is true.
            dot.setOnClickListener { if (dotsClickable) pager?.currentItem = i }
            dots.add(dot)
        }
        dots.indices.forEach { updateDotColor(it) }
    }

    fun updateDotColor(index: Int) {
        val drawable = dots.getOrNull(index)?.background as? GradientDrawable ?: return
        drawable.setColor(if (index == currentPosition()) selectedDotColor else dotsColor)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        if (dots.isNotEmpty()) animator.onPageScrolled(position % dots.size, positionOffset)
    }
}
