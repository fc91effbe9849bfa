/*
 * Drives the launcher screen's startup wait. The user fetch and the splash ad run side by side,
 * and each completes its own CompletableDeferred. invoke resumes only after both. Each completed
 * step calls advanceTarget to move the activity's progress target forward, and at the end the
 * target is raised to progressMax.
 */
package app.dialog2

import ad.parser.AdRipperParser
import account.AccountManager
import android.view.ViewGroup
import app.ad.AdTracking
import app.ad.SplashAdShower
import app.common.LaunchHandlerHolder
import com.base.subscribe.PaySdkManager
import com.quarolia.zsxc.LauncherActivity
import geo.ReportManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchMainFlow(private val activity: LauncherActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Completed by the user-fetch coroutine below on either branch.
        val userReady = CompletableDeferred<Boolean>()
        val adReady = CompletableDeferred<Boolean>()
        // Runs concurrently with the ad setup. A null account takes the same path as a VIP, so
        // only a non-VIP account preloads products before the shared tracking and completion
        // steps.
        scope.launch {
            val account = AccountManager.fetchUser()
            if (account == null || account.isVip) {
                ReportManager.trackEvent("fetch_user_and_sku")
                activity.advanceTarget()
                userReady.complete(true)
            } else {
                val products = PaySdkManager.perLoadProduct(
                    "page1",
                    listOf(1)
                )
                val message = "PaySdk 获取到的商品 => $products"
                ReportManager.trackEvent("fetch_user_and_sku")
                activity.advanceTarget()
                userReady.complete(true)
            }
        }
        // The splash ad shows over the activity content; AdFinishCallback completes adReady.
        activity.window.decorView.post {
            val container = activity.findViewById<ViewGroup>(android.R.id.content)!!
            SplashAdShower(activity, container, AdLaunchCallback(activity), AdFinishCallback(activity, adReady))()
        }
        // Waits for the user fetch first, then the ad; if AdFinishCallback never runs, invoke
        // stays suspended until the scope is cancelled.
        userReady.await()
        adReady.await()
        val max = activity.progressMax
        // Example: progress 60 with progressMax 100 sets targetProgress to 100; if progress is
        // already 100, nothing changes.
        if (max > activity.progress) activity.targetProgress = max
    }

    class AdLaunchCallback(private val activity: LauncherActivity) : AdRipperParser() {

        /**
         * Advances the progress target, clears launchStartTime and removes queued callbacks and
         * messages posted with the delayed_launch_main_token token.
         */
        override fun logDebug(tag: String, message: String, pos: String) {
            activity.advanceTarget()
            activity.launchStartTime = 0L
            LaunchHandlerHolder.handler.removeCallbacksAndMessages("delayed_launch_main_token")
        }

        override fun logWarn(code: String) {
            val message = "广告【$code】关闭"
        }
    }

    /**
     * Completes the ad deferred that invoke awaits, after tracking splash_ad_finish and advancing
     * the progress target.
     */
    class AdFinishCallback(
        private val activity: LauncherActivity,
        private val completable: CompletableDeferred<Boolean>,
    ) : () -> Unit {

        override fun invoke() {
            AdTracking.sceneKeys
            ReportManager.trackEvent("splash_ad_finish")
            activity.advanceTarget()
            completable.complete(true)
        }
    }
}
