package com.quarolia.zsxc

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.BuildConfigFlags
import app.dialog2.DeviceInfoProvider
import app.ad.GmInitCallback
import app.ad.RcCtrCallback
import app.ad.SdkInitListener
import app.ad.TtCustomControllerImpl
import app.ad.loadRemoteConfig
import app.ad.preloadConfig
import app.location.AppPrefs
import app.network.XhReportLogger
import ads.funsdk.AdConfig
import ads.funsdk.AdSdk
import ads.funsdk.BestAdEventListener
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.base.subscribe.SubInitManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import com.weldanex.plugin.rc.RC
import device.AutoRenewalCallback
import com.tools.pay.PrivacyChecker
import geo.ReportManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import report.AppConfig
import report.DeviceUtils
import report.SdkConfig

/**
 * Starts the SDKs of the app once the privacy consent is given, and holds the user's paid state.
 */
object AppSdkInitializer {
    class UserState(val isPaid: Boolean)

    val application: Application get() = App.application

    val userState = MutableStateFlow(UserState(false))

    /** The paid-user flag: it enables ad tracking. */
    var trackingEnabled: Boolean
        get() = userState.value.isPaid
        set(value) {
            userState.value = UserState(value)
        }

    /** True until the launcher reports a hot start. */
    var coldStartPending = true

    private var sdksStarted = false

    init {
        // The report SDK stores events from process start; it uploads them after initStrategy.
        AppConfig.init(application, SdkConfig(true, true, "subscribe"), DeviceInfoProvider(this), BuildConfigFlags.DEBUG_LOG)
    }

    fun getAppPrefs(): AppPrefs = AppPrefs.getInstance(application)

    /** Called at process start and again after consent; runs once, and only after consent. */
    fun initSdks() {
        if (sdksStarted || !getAppPrefs().isPrivacyAgreed()) return
        sdksStarted = true
        ReportManager.initialize(application)
        PrivacyChecker.setAccepted(application)
        PaySdk.init(application, PayConfig().apply { logEnable = BuildConfigFlags.DEBUG_LOG })
        // The phone-login server; the system property "app.server" (the test server) replaces the host.
        PhoneLoginHelper.init(PhoneLoginHelper.Params(), System.getProperty("app.server", "https://login.example") + "/pl/")
        // The subscription module calls InitPayListener back once the ibu check has run.
        SubInitManager.init(application, SubInitManager.SubConfig(), InitPayListener(this))
        // The report SDK starts its strategy once the OAID step has answered (XhReportLogger.onGetOaid).
        AutoRenewalCallback.fetchOaid(application) { oaid -> AppConfig.mainHandler.post { XhReportLogger().onGetOaid(oaid) } }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    /**
     * Runs once the anti-fraud step has settled the paid flag (InitPayListener): starts GroMore
     * (app.ad.GmInitCallback), the ad modules (app.ad.SdkInitListener) and the ad config load.
     */
    fun initPatch() {
        val androidId = DeviceUtils.getAndroidId(application)
        TTAdSdk.init(application, TTAdConfig.Builder().appId(AD_APP_ID).customController(TtCustomControllerImpl(androidId)).build(), GmInitCallback())
        RC.callback = RcCtrCallback
        AdSdk.init(application, AdConfig(AD_APP_ID, null, BestAdEventListener(), null, BuildConfigFlags.DEBUG_LOG, emptyList()), SdkInitListener())
        MainScope().launch { loadRemoteConfig(preloadConfig()) }
    }

    private const val AD_APP_ID = "YOUR_AD_APP_ID"
}
