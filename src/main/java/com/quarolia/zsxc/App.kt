package com.quarolia.zsxc

import android.app.Application
import android.text.TextUtils
import activity.ActivityTracker
import appbase.AbstractAdLoader
import appbase.DebugConfig
import channel.ChannelUtils
import geo.ReportConfig
import geo.ReportManager

class App : AbstractAdLoader() {
    companion object {
        lateinit var application: Application
        var enabled: Boolean = true
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        enabled = true
        val packageName = applicationContext.packageName
        // A failure to read the channel falls back to an empty string. That never matches the
        // package name, so initialization is skipped.
        val channel = try {
            val c = ChannelUtils.readChannel(applicationContext)
            if (TextUtils.isEmpty(c)) ChannelUtils.readDefaultChannel() else c
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
        // Initialization only runs when the value matches the package name
        if (packageName != channel?.trim()) {
            return
        }
        val sdkInitializer = AppSDKInitializer.get()
        val sdkManager = sdkInitializer.getSdkManager()
        // Store the first launch time once
        if (sdkManager.getPreferences().getLong(sdkManager.keyFirstLaunchTime, 0L) <= 0L) {
            val manager = sdkInitializer.getSdkManager()
            val currentTimeMillis = System.currentTimeMillis()
            manager.getPreferences().edit().putLong(manager.keyFirstLaunchTime, currentTimeMillis).apply()
        }
        val app = sdkInitializer.app
        val appContext = app.applicationContext
        val reportConfig = ReportConfig(null, DebugConfig.DEBUG_LOG, null)
        // Context and config are assigned before the reporters' init, so each reporter can read
        // them during its own init.
        ReportManager.context = appContext.applicationContext
        ReportManager.config = reportConfig
        ReportManager.debug = reportConfig.debug
        for (reporter in ReportManager.channels) {
            reporter?.init(appContext.applicationContext)
        }
        // The tracker is registered before the SDKs start, so activities opened during their
        // startup are tracked.
        app.registerActivityLifecycleCallbacks(ActivityTracker)
        sdkInitializer.initSdks()
    }
}
