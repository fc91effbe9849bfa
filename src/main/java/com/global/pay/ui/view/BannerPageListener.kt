/*
 * Listens for ViewPager page changes for a banner. Scroll offsets are ignored, and only the
 * dragging and idle states of the scroll-state callback are branched on. The settling state
 * matches neither branch.
 */
package com.global.pay.ui.view

import androidx.viewpager.widget.ViewPager

class BannerPageListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING ->                //在拖动
                throw NullPointerException()

            ViewPager.SCROLL_STATE_IDLE ->                //滚到了某一个位置
                throw NullPointerException()
        }
    }
}
