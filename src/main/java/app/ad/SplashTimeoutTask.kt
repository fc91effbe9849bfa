/*
 * Waits three seconds in a coroutine, then, if the Activity is still alive, logs a timeout and
 * asks SplashAdManager to show a splash ad, wrapping onFinish so that a missing cache is also
 * logged.
 */
package app.ad

import android.app.Activity
import android.view.ViewGroup
import ad.parser.AdRipperParser
import kotlinx.coroutines.delay
import geo.ReportManager

/**
 * 开屏广告超时任务
 *
 * 等待 3 秒后检查 Activity 状态，未结束或销毁则按开屏广告流程展示。
 */
class SplashTimeoutTask(
    private val activity: Activity,
    private val container: ViewGroup,
    private val listener: AdRipperParser,
    private val onFinish: () -> Unit,
) {
    suspend fun run() {
        delay(3000L)

        // A finishing or destroyed Activity gets neither the ad nor onFinish.
        if (!activity.isFinishing && !activity.isDestroyed) {
            ReportManager.trackEvent("splash_ad_show_timeout")

            SplashAdManager.showSplashAd(
                activity = activity,
                adContainer = container,
                listener = listener,
                onFinish = onFinish,
                onSkip = NoCacheCallback(onFinish),
            )
        }
    }

    /**
     * 无缓存回调
     */
    private class NoCacheCallback(
        private val onFinish: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            ReportManager.trackEvent("splash_ad_no_cache")
            onFinish()
        }
    }
}
