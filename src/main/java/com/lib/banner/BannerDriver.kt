/*
 * Drives an auto-scrolling, endlessly looping banner on a ViewPager2 whose adapter must be a
 * BannerAdapter. attach, called once, builds a main-looper Handler whose AutoScrollHandler
 * advances one page. It also registers a page callback that restarts the timer when scrolling
 * settles and adds loops near either end. Finally it jumps to a middle copy and schedules the
 * first tick. Message 0 is the only timer token: scheduleNext and the page callback remove it
 * before re-sending, so at most one tick is pending. A lifecycle observer pauses, resumes and
 * finally tears down the driver.
 */
package com.lib.banner

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.banner.IndicatorPostAction
import com.lib.banner.indictor.BannerIndicator
import com.lib.banner.indictor.BannerIndicatorMediator
import java.lang.ref.WeakReference

internal class BannerDriver(
    val viewPager: ViewPager2
){

    private val autoPlay = true

    private val intervalMillis = 3 * 1000L

    private var adapter: BannerAdapter<*>? = null

    private var handler: Handler? = null
    private var pageCallback: PageScrollCallback?=null
    private var dataObserver:AdapterChangeObserver?=null
    private var lifecycleObserver:BannerLifecycleObserver?=null

    private var attached =false

    /**
     * Doubles as the page callback's threshold: selecting a page closer than this to either end
     * adds a loop. attach lowers it to the real count when that is smaller, so one real item gives
     * 1.
     */
    private var startPosition:Int = 2

    /**
     * The adapter is captured only here. If none is set, attach later fails its check; an adapter
     * that is not a BannerAdapter throws at once.
     */
    init {
        viewPager.adapter?.run {
            if (this is BannerAdapter<*>){
                adapter = this
            }else{
               throw IllegalArgumentException("ViewPager2 adapter must be extend BannerAdapter")
            }
        }
    }

    fun attach(){
        check(!attached) { "BannerMediator is already attached" }
        val adapterSnapshot = adapter
        check(adapterSnapshot != null) {
            "BannerMediator attached before ViewPager2 has an adapter"
        }
        attached = true
        val realCount = adapterSnapshot.getRealCount()
        if (startPosition > realCount){
            startPosition = realCount
            adapter?.run {
                if (startPosition > getRealCount()){
                    startPosition = getRealCount()
                }
            }
            // On the first attach the callback does not exist yet, so the clamped value reaches it
            // through threshold = startPosition below.
            pageCallback?.threshold = startPosition
        }
        if (handler == null) {
            // A main-looper handler lets AutoScrollHandler move the pager on the UI thread.
            handler = Handler(Looper.getMainLooper(), AutoScrollHandler(this, adapterSnapshot))
        }
        if (pageCallback == null){
            pageCallback = PageScrollCallback(adapterSnapshot, handler).apply {
                autoPlay = this@BannerDriver.autoPlay
                intervalMillis = this@BannerDriver.intervalMillis
                threshold = startPosition
            }
        }
        pageCallback?.run {
            viewPager.registerOnPageChangeCallback(this)
        }
        if (dataObserver == null){
            dataObserver = AdapterChangeObserver()
        }
        dataObserver?.run {
            adapterSnapshot.registerAdapterDataObserver(this)
        }
        // Example: 4 real items and 8 positions start at index 4, the first item of the second
        // copy, which leaves pages on either side.
        val targetIndex = calcStartPosition()
        viewPager.setCurrentItem(targetIndex, false)
        scheduleNext()
    }

    /**
     * Only full data-set changes reset the position. The range inserts made by the page callback
     * do not reach onChanged.
     */
    private inner class AdapterChangeObserver:RecyclerView.AdapterDataObserver(){
        override fun onChanged() {
            super.onChanged()
            val targetIndex = calcStartPosition()
            viewPager.setCurrentItem(targetIndex, false)
            scheduleNext()
        }
    }

    fun attachLifecycle(owner: LifecycleOwner) {
        if (lifecycleObserver == null){
            lifecycleObserver = BannerLifecycleObserver()
        }
        lifecycleObserver?.run {
            owner.lifecycle.addObserver(this)
        }
    }

    fun scheduleNext() {
        // Nothing is queued before attach, after lifecycle destroy, or when there is a single
        // item.
        val localHandler = handler ?: return
        if (!autoPlay) return
        val adapterSnapshot = adapter
        if (adapterSnapshot == null || adapterSnapshot.isSingleItem) return
        localHandler.removeMessages(0)
        localHandler.sendEmptyMessageDelayed(0, intervalMillis)
    }

    private inner class BannerLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            scheduleNext()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            handler?.removeMessages(0)
        }

        override fun onResume(owner: LifecycleOwner) {
            scheduleNext()
        }

        /**
         * With adapter cleared, a later attach fails its adapter check even though attached is
         * reset.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            pageCallback?.run {
                viewPager.unregisterOnPageChangeCallback(this)
            }
            handler?.removeMessages(0)
            handler = null
            adapter = null
            attached = false
        }

    }

    private class PageScrollCallback(
        adapter: BannerAdapter<*>,
        private val handler: Handler?,
    ) :ViewPager2.OnPageChangeCallback(){

        var threshold = 2

        var intervalMillis = 3000L

        var autoPlay = true

        private val adapterRef: WeakReference<BannerAdapter<*>> = WeakReference(adapter)

        /**
         * Any state change cancels the pending tick and only IDLE re-queues it, so a drag holds
         * auto-scroll until the pager settles.
         */
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            handler ?: return
            if (!autoPlay) return
            val adapterSnapshot = adapterRef.get() ?: return
            if (adapterSnapshot.isSingleItem) return
            handler.removeMessages(0)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                handler.sendEmptyMessageDelayed(0, intervalMillis)
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val adapterSnapshot = adapterRef.get() ?: return
            // Example: 4 real items, mCount 2 (8 positions) and threshold 2. Selecting 6 sets
            // mCount to 3, giving 12 positions and inserting 4 at 8. Selecting 1 inserts 4 at 0
            // instead, and the shifted positions keep the same modulo item.
            if (position < threshold) {
                if (!adapterSnapshot.isSingleItem) {
                    adapterSnapshot.mCount = adapterSnapshot.loopCount + 1
                    if (adapterSnapshot.mCount < 2) {
                        adapterSnapshot.mCount = 2
                    }
                    adapterSnapshot.notifyItemRangeInserted(0, adapterSnapshot.getRealCount())
                }
            } else if (position >= adapterSnapshot.itemCount - threshold) {
                if (!adapterSnapshot.isSingleItem) {
                    adapterSnapshot.mCount = adapterSnapshot.loopCount + 1
                    if (adapterSnapshot.mCount < 2) {
                        adapterSnapshot.mCount = 2
                    }
                    adapterSnapshot.notifyItemRangeInserted(adapterSnapshot.itemCount - adapterSnapshot.getRealCount(), adapterSnapshot.getRealCount())
                }
            }
        }

    }

    private fun calcStartPosition():Int{
        val adapterSnapshot = adapter
        return if (adapterSnapshot != null) {
            val realCount = adapterSnapshot.getRealCount()
            val total = adapterSnapshot.itemCount
            if (total <= 0) {
                -1
            } else if (realCount == 1) {
                if (total < 3) -1 else 1
            } else {
                realCount
            }
        } else {
            -1
        }
    }

    fun attachIndicator(indicator: BannerIndicator?){
        // A null indicator is ignored. An indicator that is already attached throws, and the pager
        // must hold a BannerAdapter.
        indicator?:return
        check(!indicator.attached) { "Indicator is already attached" }
        val bannerAdapter = viewPager.adapter as? BannerAdapter<*>
            ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
        BannerIndicatorMediator.registerAdapterDataChangedObserver(viewPager, bannerAdapter, IndicatorPostAction(indicator))
        indicator.pager = BannerIndicatorMediator.buildPager(viewPager, bannerAdapter)
        indicator.refreshDots()
        indicator.attached = true
    }

}
