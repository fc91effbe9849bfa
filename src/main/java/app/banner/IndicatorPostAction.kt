/*
 * Schedules refreshDots on the indicator's view queue instead of running it at once.
 */
package app.banner

import com.lib.banner.indictor.BannerIndicator

class IndicatorPostAction(private val indicator: BannerIndicator) :
    () -> Unit {
    override fun invoke() {
        indicator.post { indicator.refreshDots() }
    }
}
