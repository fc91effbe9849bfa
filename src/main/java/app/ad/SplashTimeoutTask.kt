package app.ad

import android.app.Activity
import android.view.ViewGroup
import ad.parser.AdRipperParser
import kotlinx.coroutines.delay
import tracking.EventReporter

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
        // Suspends 3000 ms without blocking; if the calling coroutine is cancelled here, the
        // splash is never shown.
        delay(3000L)

        // A finishing or destroyed Activity cannot host the ad, so this path ends without calling
        // onFinish.
        if (!activity.isFinishing && !activity.isDestroyed) {
            EventReporter.onEvent("splash_ad_show_timeout", 0, 6)

            val controller = AdController(
                activity = activity,
                container = container,
                listener = listener,
                onNoCache = NoCacheCallback(onFinish),
                onFinish = onFinish,
            )

            SplashAdManager.showSplashAd(
                activity = activity,
                container = container,
                listener = listener,
                onFinish = onFinish,
                controller = controller,
            )
        }
    }

    /**
     * 无缓存回调
     */
    private class NoCacheCallback(
        private val onFinish: () -> Unit,
    ) : () -> Unit {
        /**
         * Reports the missing cache before handing control back through onFinish.
         */
        override fun invoke() {
            EventReporter.onEvent("splash_ad_no_cache", 0, 6)
            onFinish()
        }
    }
}
