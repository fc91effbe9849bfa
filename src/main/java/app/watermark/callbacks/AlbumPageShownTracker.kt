/*
 * Reports that the album page was shown, as a singleton no-argument function that can be handed to
 * any caller expecting () -> Unit.
 */
package app.watermark.callbacks

import geo.ReportManager

/**
 * 相册页面展示跟踪器
 * 用于上报相册页面展示事件
 */
object AlbumPageShownTracker : () -> Unit {
    override fun invoke() {
        val param = "show"
        val value = "page"
        ReportManager.trackTypedEvent(2, param, value, "album_page")
    }
}
