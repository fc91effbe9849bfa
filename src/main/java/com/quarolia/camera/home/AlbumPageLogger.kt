/*
 * Reports a show event for the album page through ReportManager when invoked.
 */
package com.quarolia.camera.home

import geo.ReportManager

object AlbumPageLogger : () -> Unit {
    override fun invoke() {
        ReportManager.trackTypedEvent(2, "show", "page", "album_page")
    }
}
