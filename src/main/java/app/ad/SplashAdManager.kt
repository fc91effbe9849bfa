/*
 * Holds shared splash pool state and starts splash display. Loaders write state, preloaded and
 * allLoaded, and call loadCallback after each finished load. Readiness is not stored:
 * getCachedAdKeys asks the SDK again on every call.
 */
package app.ad

import ad.parser.AdRipperParser
import ads.funsdk.AdSdk
import android.app.Activity
import android.view.ViewGroup
import geo.ReportManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 启屏预加载个数广告池
object SplashAdManager {
    var loadJob: Job? = null
    @Volatile
    var state = AdEvent.IDLE

    var preloaded = false
    var allLoaded = false

    object EmptyCallback : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Defaults to a no-op, so calls made by loaders before anything is assigned do nothing.
     */
    var loadCallback: () -> Unit = EmptyCallback


    fun showSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        listener: AdRipperParser,
        onFinish: () -> Unit,
        onSkip: () -> Unit,
    ) {
        if (getCachedAdKeys().isNotEmpty()) {
            ReportManager.onEvent("splash_ad_show_start", type = 1)
            ReportManager.trackEvent("splash_ad_show_start")
            // 启动广告
            launchSequence(
                activity = activity,
                adContainer = adContainer,
                listener = listener,
                onFinish = onFinish,
            )
            AdSdk.showBannerAd(activity, adContainer, getCachedAdKeys()[0], listener)
        } else {
            onSkip()
        }
    }

    fun launchSequence(
        activity: Activity,
        adContainer: ViewGroup,
        listener: AdRipperParser,
        onFinish: () -> Unit,
    ) {
        // Cancels any earlier timeout job before starting a new one, so a repeated show does not
        // leave the old task running.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            SplashTimeoutTask(activity, adContainer, listener, onFinish).run()
        }
    }

    fun getCachedAdKeys(): ArrayList<String> {
        // Keeps the order of codeIds, so index 0 is the first ready id. An empty list means
        // nothing is ready.
        return AutoRenewalCallback.codeIds.filterTo(ArrayList()) { codeId ->
            AdSdk.isAdReady(codeId)
        }
    }
}
