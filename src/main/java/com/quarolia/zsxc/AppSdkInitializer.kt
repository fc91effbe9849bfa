package com.quarolia.zsxc

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.BuildConfigFlags
import app.dialog2.DeviceInfoProvider
import app.location.AppPrefs
import com.base.subscribe.SubInitManager
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import geo.ReportManager
import kotlinx.coroutines.flow.MutableStateFlow
import report.AppConfig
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

    fun getSdkManager(): AppPrefs = AppPrefs.getInstance(application)

    /** Called at process start and again after consent; runs once, and only after consent. */
    fun initSdks() {
        if (sdksStarted || !getSdkManager().isFirstLaunch()) return
        sdksStarted = true
        ReportManager.initialize(application)
        PaySdk.init(application, PayConfig().apply { logEnable = BuildConfigFlags.DEBUG_LOG })
        // The subscription module calls InitPayListener back once the ibu check has run.
        SubInitManager.init(application, SubInitManager.SubConfig(), InitPayListener(this))
        AppConfig.initStrategy()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    /**
     * Runs once the anti-fraud step has settled the paid flag (InitPayListener). The ad SDK start
     * (GroMore init with app.ad.GmInitCallback, the module init with app.ad.SdkInitListener, the ad
     * config load) belongs here; its entry points are not in the tree yet (ads).
     */
    fun initPatch() {
    }
}
