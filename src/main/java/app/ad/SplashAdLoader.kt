/*
 * Tops up the splash ad pool toward count ready ads by starting one load per missing slot. All
 * loads from one call share an IntRef counting finished loads and a BooleanRef that marks whether
 * onLoaded has fired. Each load updates SplashAdManager state and flags, and calls its
 * loadCallback hook. A load starts at once when the SDK is initialized and is queued otherwise.
 */
package app.ad

import adcore.AdCallback
import ads.funsdk.AdManager as FunSdkAdManager
import ads.funsdk.AdLaunchAction
import com.quarolia.zsxc.logd
import adcore.AdSdk as CoreAdSdk
import android.app.Activity
import geo.ReportManager
import kotlin.jvm.internal.Ref

class SplashAdLoader(
    private val count: Int,
    private val onLoaded: () -> Unit,
    private val onError: () -> Unit,
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val loadCount = Ref.IntRef()
        val cachedSize = SplashAdManager.getCachedAdKeys().size
        // Example: count 3 with 1 ready key gives 2 loads, using the code ids at indices 0 and 1.
        // With 4 ready keys the value is clamped to 0, so no load runs and neither onLoaded nor
        // onError is ever called.
        val needLoadCount = (count - cachedSize).coerceAtLeast(0)
        val times = Ref.BooleanRef().apply {
            element = false
        }
        when {
            SplashAdManager.preloaded -> {
                for (i in 0 until needLoadCount) {
                    loadSplashAd(activity, times, onLoaded, loadCount, needLoadCount, onError, i)
                }
            }
            else -> {
                for (i in 0 until needLoadCount) {
                    loadSplashAd(activity, times, onLoaded, loadCount, needLoadCount, onError, i)
                }
                // preloaded is set once the loads of the first call have been issued, without
                // waiting for any of them to finish.
                SplashAdManager.preloaded = true
            }
        }
    }

    companion object {
        fun loadSplashAd(
            activity: Activity,
            times: Ref.BooleanRef,
            onLoaded: (() -> Unit)?,
            loadCount: Ref.IntRef,
            needLoadCount: Int,
            onError: (() -> Unit)?,
            index: Int,
        ) {
            ReportManager.onEvent("splash_ad_load_start", type = 1)
            ReportManager.trackEvent("splash_ad_load_start")
            SplashAdManager.state = AdEvent.LOADING
            val startTime = System.currentTimeMillis()
            // index picks a code id by position, so the loads use the first needLoadCount entries
            // of AutoRenewalCallback.codeIds.
            val codeId = AutoRenewalCallback.codeIds[index]
            val callback = object : AdCallback {
                override fun onAdLoaded() {
                    logd("AdManager", "loadSplash onAdLoaded")
                    val cost = System.currentTimeMillis() - startTime
                    ReportManager.trackTypedEvent(1,
                        "splash_ad_load_success",
                        "time",
                        cost.toString()
                    )
                    ReportManager.trackParamEvent("splash_ad_load_success", "time", cost.toString())
                    // Success and error both advance the same counter. So allLoaded means every
                    // started load has finished, whether or not it succeeded.
                    if (++loadCount.element == needLoadCount) {
                        SplashAdManager.allLoaded = true
                    }
                    SplashAdManager.loadCallback()
                    // Only the first success invokes onLoaded. Later successes just update the
                    // counter and call the hook.
                    if (times.element) return
                    times.element = true
                    onLoaded?.invoke()
                }

                override fun onError() {
                    logd("AdManager", "loadSplash onError")
                    ReportManager.trackEvent("splash_ad_load_error")

                    if (++loadCount.element == needLoadCount) {
                        SplashAdManager.allLoaded = true
                    }
                    SplashAdManager.loadCallback()
                    if (times.element) return
                    // onError runs only on the last completion and only if no load succeeded,
                    // because any success would already have set times.
                    if (loadCount.element == needLoadCount) {
                        onError?.invoke()
                    }
                }
            }
            // Load now if the SDK is ready, otherwise queue until initialization finishes
            if (CoreAdSdk.initialized) {
                FunSdkAdManager.loadBannerAds(activity, codeId, callback)
            } else {
                FunSdkAdManager.pendingTasks.add(AdLaunchAction(activity, codeId, callback))
            }
        }
    }

}
