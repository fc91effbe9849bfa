/*
 * Each invocation reports a show event for the album page.
 */
package app.home

import geo.ReportManager

object AlbumPageLogger : () -> Unit {
    override fun invoke() {
        ReportManager.trackTypedEvent(2, "show", "page", "album_page")
    }
}
