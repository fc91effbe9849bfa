/*
 * Lifecycle observer whose onStart asks AdManager for an ad with the switchfront_ad placement and
 * the APP_RESUME trigger. It does so only when a HomeActivity instance is among the tracked
 * activities and there is a current activity to show the ad on.
 */
package com.quarolia.zsxc

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import activity.ActivityTracker
import app.ad.AdManager
import app.ad.AdTrigger
import com.quarolia.camera.home.HomeActivity

class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Compares exact classes, so a subclass of HomeActivity would not match.
        val isCameraResumed = ActivityTracker.activities.any {
            it::class.java == HomeActivity::class.java
        }
        val act = ActivityTracker.currentActivity
        // Show an ad when the app comes back to the foreground while HomeActivity exists
        if (!isCameraResumed || act == null) return
        val place = "\u89e6\u53d1\u5207\u6362\u5230\u524d\u53f0\u6fc0\u52b1/\u89c6\u9891\u5e7f\u544a:$act"
        AdManager.showBestAd(
            act,
            "switchfront_ad",
            null,
            null,
            AdTrigger.APP_RESUME
        )
    }
}
