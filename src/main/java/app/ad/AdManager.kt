/*
 * Gates ad work behind tag counters: paid-user state, Gromore init, remote-config loading and SDK
 * init add named tags to gmInitFlow and sdkInitFlow, whose callbacks start best-ad preloading or
 * splash-ad loading on the current Activity, or queue that action until one exists. remoteConfig
 * starts as a default AdRemoteConfig until a load succeeds, so earlier checks use the defaults.
 * showBestAd runs an ordered chain of checks and either calls onClose at once or hands a
 * BestAdSequence to AdSdk.
 */
package app.ad

import android.app.Activity
import account.AccountManager
import ad.parser.AdRipperParser
import app.location.AppPrefs
import com.quarolia.zsxc.App
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.ad.AdRemoteConfig
import com.quarolia.zsxc.ad.BestAdManager
import com.quarolia.zsxc.ad.BestAdSequence
import com.quarolia.zsxc.ad.FallbackAction
import ads.funsdk.AdSdk
import ads.funsdk.DefaultStrategyController
import activity.ActivityTracker
import data.DataRepository
import report.SdkStore
import service.ServiceFactory
import geo.ReportManager

/**
 * 广告管理器
 *
 * 负责广告初始化流程（远程配置、付费用户判断、SDK 初始化后的加载）、
 * 最佳广告展示、用户状态判断（vip/保护期）。
 */
object AdManager {

    /**
     * Resolved on first access, so App.application must already be set by then; preloadConfig
     * reaches the repository through it.
     */
    val configLazy =
        lazy { ServiceFactory.get(App.application, DataRepository::class.java).adConfigRepository() }

    val prefsLazy =
        lazy { AppPrefs.getInstance(App.application) }

    val prefs: AppPrefs get() = prefsLazy.value

    /** 广告远程配置 */
    var remoteConfig = AdRemoteConfig()

    /**
     * 广告配置拉取完成且广告 SDK 初始化完成后执行
     * 条件：付费用户 + Gromore 初始化 + 远程配置加载 + 广告 SDK 初始化
     * 满足后在当前 Activity 上执行（无 Activity 时排队等待）
     */
    val gmInitFlow = TagCounter(threshold = 4, callback = {
        val action = BestAdPreloader
        val activity = ActivityTracker.currentActivity
        if (activity != null) {
            // BestAdPreloader is the action itself; the same object goes to the pending queue
            // below, so both paths run the same work.
            action(activity)
        } else {
            ActivityTracker.pendingActions.add(action)
        }
    })

    /**
     * 开屏广告加载流程
     * 条件：付费用户 + Gromore 初始化 + 远程配置加载
     */
    val sdkInitFlow = TagCounter(threshold = 3, callback = {
        bestAdFlow.tags.clear()
        bestAdFlow.done = false
        val adCount = remoteConfig.adScenes.appLaunch.adCount
        val onDone = LogOnLoaded
        val loadListener = LogOnError
        if (adCount > 0 && canShowScreenAd()) {
            // 缓存数量已足够时直接结束
            if (SplashAdManager.getCachedAdKeys().size >= adCount) {
                // Enough keys are already cached for the configured count (for example adCount 2
                // with 2 cached), so no loader runs and only the completion logger fires.
                onDone()
            } else {
                // Cleared before the loader starts so that a true value left over from an earlier
                // load is not read while this one is still running.
                SplashAdManager.allLoaded = false
                val task = SplashAdLoader(adCount, onDone, loadListener)
                val activity = ActivityTracker.currentActivity
                if (activity != null) {
                    task(activity)
                } else {
                    ActivityTracker.pendingActions.add(task)
                }
            }
        } else {
            // Reached when the launch scene has no ads configured or canShowScreenAd fails; the
            // reason string records each input of that decision.
            ReportManager.trackParamEvent(
                "splash_ad_load_skipped", "reason",
                "open:${remoteConfig.screenAd.isOpen}, count:$adCount, " +
                        "vip:${AccountManager.isVipUser()}, protect:${isNewUserProtected()}"
            )
            SplashAdManager.state = AdEvent.SKIPPED
            onDone()
        }
    })

    /**
     * 非付费用户标记
     */
    val bestAdFlow = TagCounter(threshold = 1, callback = null)

    /**
     * Paid users advance both init flows; unpaid users only mark bestAdFlow and log both skipped
     * loads, and get no paidUser tag from this call.
     */
    fun logPaidUserState() {
        if (isPaidUser()) {
            ReportManager.trackEvent("paid_user")
            gmInitFlow.addTag("paidUser")
            sdkInitFlow.addTag("paidUser")
        } else {
            ReportManager.trackEvent("not_paid_user")
            ReportManager.trackParamEvent("best_ad_preload_skipped", "reason", "not_paid_user")
            ReportManager.trackParamEvent("splash_ad_load_skipped", "reason", "not_paid_user")
            bestAdFlow.addTag("notPaidUser")
        }
    }

    /**
     * 判断是否当前处于最佳广告展示间隔中
     * @return true 表示在间隔内不展示（间隔未配置时返回 false）
     */
    fun isInterstitialInInterval(): Boolean {
        if (remoteConfig.interstitialAd.intervalTimeS <= 0) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        val lastTime = prefs.prefs.getLong(prefs.KEY_LAST_BEST_AD_SHOW_TIME, 0L)
        // Example: intervalTimeS 30 with the last show at T ms gives true until T + 30000; with no
        // stored time the default 0 makes this false.
        return currentTime < lastTime + remoteConfig.interstitialAd.intervalTimeS * 1000L
    }

    /**
     * 判断是否在新用户保护期
     * @return true 表示在保护期内，不展示广告（保护期未配置时返回 false）
     */
    fun isNewUserProtected(): Boolean {
        if (remoteConfig.newUserProtectTimeS <= 0) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        val installTime = prefs.prefs.getLong(prefs.KEY_APP_INSTALL_TIME, 0L)
        // The install time defaults to 0 when absent, so protection normally doesn't apply without
        // a stored install time; for example 86400 protects for one day after install.
        return currentTime < installTime + remoteConfig.newUserProtectTimeS * 1000L
    }

    fun isPaidUser(): Boolean {
        val entry = SdkStore.getEntry()
        // Paid if the stored SDK entry has type 1, or otherwise if the current user state reports
        // paid.
        return (entry != null && entry.type == 1) || AppSdkInitializer.userState.value.isPaid
    }

    fun canShowScreenAd(): Boolean {
        // Splash ads need a non-VIP user, the splash switch on and no new-user protection.
        return !AccountManager.isVipUser() && remoteConfig.screenAd.isOpen && !isNewUserProtected()
    }

    /** Posts the scene; the page it targets shows the ad on its next check (AdHomeFunctionActivity). */
    fun showAd(scene: AdScene) {
        StateHolder.setState(scene)
    }

    /** The ad before a non-VIP action (AppPrefs.showActionAd): the best ad of that action's scene. */
    fun showAd(activity: Activity, event: String, listener: AdRipperParser?, onClose: (() -> Unit)?, scene: AdTrigger) =
        showBestAd(activity, event, listener, onClose, scene)

    /**
     * 展示最佳广告
     * @param activity 展示广告的 Activity
     * @param event    广告展示标签
     * @param listener 广告事件监听器
     * @param onClose  结束后回调（未展示时也会回调）
     * @param scene    广告场景，用于读取展示次数
     */
    fun showBestAd(
        activity: Activity,
        event: String,
        listener: AdRipperParser? = null,
        onClose: (() -> Unit)? = null,
        scene: AdTrigger = AdTrigger.OTHER,
    ) {
        // 广告 SDK 是否启用（未配置判断时使用默认判断）
        val switchDecide = AdSdk.getConfig().strategyController ?: DefaultStrategyController
        // When the strategy controller, or the default one, is disabled, the caller still gets
        // onClose so its own flow continues.
        if (!switchDecide.isEnable()) {
            ReportManager.trackParamEvent("best_ad_disable", "paid_user", isPaidUser().toString())
            onClose?.invoke()
            return
        }

        val adCount = remoteConfig.getAdCount(scene)

        // 展示条件：有次数、非 vip、插屏开启、非保护期、不在间隔内、当前无广告展示
        if (adCount <= 0
            || AccountManager.isVipUser()
            || !remoteConfig.interstitialAd.isOpen
            || isNewUserProtected()
            || isInterstitialInInterval()
            || BestAdManager.adShowing
        ) {
            // Each skip reason calls its check again for the report, so the logged values are read
            // at report time.
            ReportManager.trackParamEvent("best_ad_show_skipped", "reason",
                "open:${remoteConfig.interstitialAd.isOpen}, count:$adCount, " +
                        "vip:${AccountManager.isVipUser()}, protect:${isNewUserProtected()}, " +
                        "interval:${isInterstitialInInterval()}, showing:${BestAdManager.adShowing}"
            )
            onClose?.invoke()
            return
        }

        // 上报展示事件，重点标签额外上报
        if (event.isNotEmpty()) {
            // Example: event "unlock" is tracked as "unlock_event", and is also sent with type 1
            // when it is one of AdTracking.sceneKeys.
            val eventName = event + "_event"
            ReportManager.trackEvent(eventName)
            if (AdTracking.sceneKeys.contains(event)) {
                ReportManager.onEvent(eventName, type = 1)
            }
        }

        // Null for Activities that aren't AppCompatActivity, in which case no lifecycle is passed
        // to the sequence or the fallback.
        val lifecycle = (activity as? androidx.appcompat.app.AppCompatActivity)?.lifecycle
        val switchSeq = FallbackAction(event, onClose, lifecycle)

        val adSeq = BestAdSequence(adCount, event, activity, switchSeq, listener, lifecycle)

        val show = InterstitialAdShower(activity, adSeq, switchSeq)
        // Readiness of either slot only decides which tracking is recorded; the show call below
        // runs in both cases.
        if (AdSdk.isAdReady("YOUR_AD_SLOT_ID_1") || AdSdk.isAdReady("YOUR_AD_SLOT_ID_2")) {
            AdTracking.recordCached(event)
            AdTracking.recordShowStart(event)
        } else {
            AdTracking.recordNoCache(event)
        }
        ReportManager.trackEvent("best_ad_show_start")
        AdSdk.showBestAd(activity, adSeq, show)
    }
}
