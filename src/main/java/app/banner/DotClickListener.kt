/*
 * Click handler that jumps the indicator's pager to one dot's page.
 */
package app.banner

import android.view.View
import com.lib.banner.indictor.BannerIndicator

class DotClickListener(
    private val indicator: BannerIndicator,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null pager counts as zero pages, so the check fails for any non-negative position.
        if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
            indicator.pager!!.setCurrentItem(position)
        }
    }
}
