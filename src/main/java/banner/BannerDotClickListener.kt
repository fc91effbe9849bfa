/*
 * Handles a tap on one banner indicator dot by scrolling the pager to that dot's page. It does so
 * only when dots are clickable and the dot's position is below the adapter's item count.
 */
package banner

import android.view.View
import app.ui.sub.BannerAdapter2
import com.lib.banner.indictor.BannerIndicator
import com.lib.banner.indictor.BannerIndicatorMediator.BannerPager

class BannerDotClickListener(
    private val bannerIndicator: BannerIndicator?,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (bannerIndicator!!.dotsClickable) {
            // With no pager the count is 0, so no dot can jump.
            val count = if (bannerIndicator.pager == null) 0 else ((bannerIndicator.pager as BannerPager)
                .adapter as BannerAdapter2).items.size
            if (position < count) {
                val appContext: BannerPager = bannerIndicator.pager!! as BannerPager
                val adapter = appContext.adapter as BannerAdapter2
                // Keep the current loop of the endlessly repeating pages and jump to the dot's page in it
                val firstIndexPosition =
                    adapter.items.size * (if (adapter.items.size != 0) appContext.viewPager.currentItem / adapter.items.size else 0)
                // Example: with 4 items, current item 9 and dot 2, the loop is 9/4=2, so the base
                // is 8 and the pager smooth-scrolls to 10.
                appContext.viewPager
                    .setCurrentItem(firstIndexPosition + position, true)
            }
        }
    }
}
