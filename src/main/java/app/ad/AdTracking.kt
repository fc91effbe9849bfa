/*
 * Builds analytics event names by adding a suffix to a scene key and reports them through
 * ReportManager. Every method returns without reporting when the key is empty. Keys in sceneKeys
 * also get an onEvent report with type 1 for show start, show and cached, but not for show
 * failures or a missing cache.
 */
package app.ad

import geo.ReportManager

object AdTracking {
    /**
     * For example, recordShow("splash_ad") sends "splash_ad_show" to both trackEvent and onEvent.
     */
    val sceneKeys = listOf("splash_ad", "homepage_ad")

    fun recordShowStart(key: String) {
        if (key.isEmpty()) return
        val eventName = "${key}_show_start"
        ReportManager.trackEvent(eventName)
        if (sceneKeys.contains(key)) {
            ReportManager.onEvent(eventName, type = 1)
        }
    }

    fun recordShow(key: String) {
        if (key.isEmpty()) return
        val eventName = "${key}_show"
        ReportManager.trackEvent(eventName)
        if (sceneKeys.contains(key)) {
            ReportManager.onEvent(eventName, type = 1)
        }
    }

    fun recordShowFail(key: String, reason: String) {
        if (key.isEmpty()) return
        val eventName = "${key}_show_fail"
        ReportManager.trackParamEvent(eventName, "reason", reason)
    }

    fun recordNoCache(key: String) {
        if (key.isEmpty()) return
        val eventName = "${key}_no_cache"
        ReportManager.trackEvent(eventName)
    }

    fun recordCached(key: String) {
        if (key.isEmpty()) return
        val eventName = "${key}_cached"
        ReportManager.trackEvent(eventName)
        if (sceneKeys.contains(key)) {
            ReportManager.onEvent(eventName, type = 1)
        }
    }
}
