/*
 * Adapts a ViewPager2 showing a BannerAdapter to BannerIndicator.Pager. BannerPager maps the
 * pager's raw positions onto the adapter's real count with modulo, so the indicator works in real
 * item indexes. Its page-change callback forwards scroll offsets to a PageScrollTracker and
 * replaces any callback it registered earlier.
 */
package com.lib.banner.indictor

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.banner.PageScrollTracker
import com.lib.banner.BannerAdapter

/** Connects a BannerIndicator to a looping ViewPager2: the indicator sees only the real items. */
object BannerIndicatorMediator {

    fun registerAdapterDataChangedObserver(viewPager: ViewPager2, adapter: BannerAdapter<*>, onChanged: () -> Unit) {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                onChanged()
            }
        })
    }

    fun buildPager(viewPager: ViewPager2, adapter: BannerAdapter<*>): BannerIndicator.Pager = BannerPager(viewPager, adapter)

    class BannerPager(val viewPager: ViewPager2, val adapter: BannerAdapter<*>) : BannerIndicator.Pager {
        private var callback: ViewPager2.OnPageChangeCallback? = null

        override val count: Int
            get() = adapter.getRealCount()

        override val currentItem: Int
            get() = if (count == 0) 0 else viewPager.currentItem % count

        /** Goes to the item within the loop copy that is showing now. */
        override fun setCurrentItem(item: Int) {
            // With 4 items, raw position 9 is real item 1, so choosing item 3 goes to 9 - 1 + 3 =
            // 11.
            viewPager.setCurrentItem(viewPager.currentItem - currentItem + item, true)
        }

        override fun setOnPageChangeListener(tracker: PageScrollTracker) {
            callback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            val newCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (count > 0) tracker.onPageScrolled(positionOffset, position % count)
                }
            }
            callback = newCallback
            viewPager.registerOnPageChangeCallback(newCallback)
        }
    }
}
