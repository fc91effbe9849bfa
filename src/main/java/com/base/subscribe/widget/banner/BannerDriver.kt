/*
 * Auto-advances a ViewPager2 banner: while attached, a main-thread handler posts a step every
 * three seconds that moves to the next page, wrapping from the last page to the first. A
 * page-change callback passes scroll progress to the indicator and, on selection, recolors every
 * dot and reports the position. attach and detach add and remove that callback, and a bound
 * lifecycle stops posting on pause and starts it again on resume, but only while attached.
 */
package com.base.subscribe.widget.banner

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.widget.banner.indictor.BannerIndicator

// 轮播图驱动：每 3 秒翻到下一页（末页后回到首页），页面变化时通知指示器和回调
class BannerDriver(private val viewPager: ViewPager2) {
    private val intervalMillis = 3000L
    private val handler = Handler(Looper.getMainLooper())
    private var indicator: BannerIndicator? = null
    private var onBannerChange: ((Int) -> Unit)? = null
    private var attached = false

    private val nextPage = Runnable {
        val count = viewPager.adapter?.itemCount ?: 0
        // With 0 or 1 pages nothing moves but the step is still rescheduled; with 3 pages, item 2
        // goes to (2 + 1) % 3 = 0.
        if (count > 1) viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
        scheduleNext()
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator?.onPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            indicator?.dots?.indices?.forEach { indicator?.updateDotColor(it) }
            onBannerChange?.invoke(position)
        }
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = scheduleNext()

        override fun onPause(owner: LifecycleOwner) = handler.removeCallbacks(nextPage)
    }

    fun setIndicator(indicator: BannerIndicator) {
        this.indicator = indicator
        indicator.pager = viewPager
    }

    fun bindLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun setOnBannerChangeCallback(callback: (Int) -> Unit) {
        onBannerChange = callback
    }

    fun attach() {
        // Keeps the page callback from being registered twice.
        if (attached) return
        attached = true
        viewPager.registerOnPageChangeCallback(pageCallback)
        indicator?.refreshDots()
        scheduleNext()
    }

    fun detach() {
        attached = false
        viewPager.unregisterOnPageChangeCallback(pageCallback)
        handler.removeCallbacks(nextPage)
    }

    private fun scheduleNext() {
        // Removing first keeps only one step pending, so calls from attach, resume and each step
        // do not stack.
        handler.removeCallbacks(nextPage)
        if (attached) handler.postDelayed(nextPage, intervalMillis)
    }
}
