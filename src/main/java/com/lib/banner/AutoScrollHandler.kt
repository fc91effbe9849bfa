/*
 * On any message, smooth-scrolls the driver's ViewPager2 one page forward unless it is already on
 * the last item, and always reports the message as handled.
 */
package com.lib.banner

import android.os.Handler
import android.os.Message

internal class AutoScrollHandler(
    private val driver: BannerDriver,
    private val adapter: BannerAdapter<*>,
) :Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val viewPager = driver.viewPager
        val next = viewPager.currentItem + 1
        if (next < adapter.itemCount) {
            viewPager.setCurrentItem(next, true)
        }
        return true
    }

}
