/*
 * Invoked when no ad can be shown: records a no_cache failure, runs the optional callback, then
 * detaches the shared observer and clears adShowing.
 */
package com.quarolia.zsxc.ad

import androidx.lifecycle.Lifecycle
import app.ad.AdTracking

/**
 * 无可用广告时的兜底回调。
 */
class FallbackAction(
    private val sceneKey: String,
    private val onFallback: (() -> Unit)?,
    private val lifecycle: Lifecycle?,
) : () -> Unit {
    override fun invoke() {
        AdTracking.recordShowFail(sceneKey, "no_cache")
        onFallback?.invoke()
        lifecycle?.removeObserver(BestAdManager.lifecycleObserver)
        BestAdManager.adShowing = false
    }
}
