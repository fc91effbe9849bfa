/*
 * Animates a dot page indicator while pages scroll. The current dot narrows from the selected
 * width toward the normal size as the next dot widens, and their colors cross-fade when the
 * selected and normal colors differ. Each call records the current and next positions. The
 * following call uses them to reset dots the scroll jumped past to normal size and color through
 * updateDot.
 */
package app.subscribe.ui

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.base.subscribe.widget.banner.indictor.BannerIndicator

class BannerIndicatorAnimator(
    val indicator: BannerIndicator,
) {

    var previousPosition: Int = -1
    var previousNextPosition: Int = -1

    fun onPageScrolled(position: Int, positionOffset: Float) {
        var positionOffset = positionOffset
        val indicatorCount = indicator.dots.size


        // keep the offset on the last page just below a full step
        if (position == indicatorCount - 1) positionOffset -= 0.0001f
        // The next index wraps around: with 4 dots, position 3 gives nextItem 0.
        val nextItem: Int = if (indicator.dots.isEmpty()) 0 else {
            (position + 1) % indicator.dots.size
        }
        // A negative position exits after nextItem is computed, leaving the stored previous
        // positions unchanged.
        if (position < 0) return
        val currentAnimationView = indicator.dots[position] as ImageView?
        val posWidth = (indicator.dotsSize + indicator.dotsSize * (indicator.selectedWidthRatio - 1) * (1 - positionOffset)).toInt()
        // Worked example: with dotsSize 10, selectedWidthRatio 3 and offset 0.25, the current dot
        // gets 10 + 10·2·0.75 = 25 and the next dot gets 10 + 10·2·0.25 = 15.
        currentAnimationView!!.layoutParams.width = posWidth
        currentAnimationView.requestLayout()

        if (nextItem in indicator.dots.indices) {
            val nextAnimationView = indicator.dots[nextItem] as ImageView
            val nextPosWidth = (indicator.dotsSize + indicator.dotsSize * (indicator.selectedWidthRatio - 1) * positionOffset).toInt()
            nextAnimationView.layoutParams.width = nextPosWidth
            nextAnimationView.requestLayout()

            val posAnimationBackground = currentAnimationView.background as GradientDrawable
            val nextPosAnimationBackground = nextAnimationView.background as GradientDrawable
            // When both colors are equal, the colors are left alone and only the widths change.
            if (indicator.selectedDotColor != indicator.dotsColor) {
                val newFirstColor = indicator.argbEvaluator.evaluate(positionOffset, indicator.selectedDotColor, indicator.dotsColor) as Int
                val newNextColor = indicator.argbEvaluator.evaluate(positionOffset, indicator.dotsColor, indicator.selectedDotColor) as Int
                nextPosAnimationBackground.setColor(newNextColor)

                // With keepSelectedColor set, a dot at or before the indicator's current position
                // keeps the full selected color instead of fading out.
                if (indicator.keepSelectedColor && position <= indicator.currentPosition())
                    posAnimationBackground.setColor(indicator.selectedDotColor) else
                    posAnimationBackground.setColor(newFirstColor)
            }
        }
        indicator.invalidate()

        // reset the dots skipped since the previous scroll event
        if (previousPosition != -1) {
            // On a forward move, every dot from the old position up to, but not including, the new
            // one is reset.
            if (position > previousPosition) {
                for (i in previousPosition until position) {
                    updateDot(i)
                }
            }
            if (nextItem < previousNextPosition) {
                // A wrap back to dot 0 resets every dot below the old next index. Otherwise the
                // range after the new next index, up to the old one, is reset.
                if (nextItem == 0) {
                    for (i in 0 until previousNextPosition) {
                        updateDot(i)
                    }
                } else {
                    updateDot(previousNextPosition)
                    for (j in nextItem + 1..previousNextPosition) {
                        updateDot(j)
                    }
                }
            }
        }

        // These are saved only after the catch-up loops, because those loops compare against the
        // previous call's values.
        previousPosition = position
        previousNextPosition = nextItem
    }

    /**
     * Restores a dot to the base dotsSize width and lets the indicator set its unselected color.
     */
    fun updateDot(index: Int) {
        (indicator.dots[index] as ImageView).layoutParams.width = indicator.dotsSize.toInt()
        (indicator.dots[index] as ImageView).requestLayout()
        indicator.updateDotColor(index)
    }
}
