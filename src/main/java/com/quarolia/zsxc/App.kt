/*
 * Application entry point that first publishes itself through the companion and AppGlobals. It
 * runs the rest of startup only when the channel string read through ChannelUtils equals the
 * package name. On a match, it records the first-launch time once, configures ReportManager and
 * starts each of its channels, and registers ActivityTracker for activity callbacks. It then calls
 * initSdks. A failed channel read yields an empty string, which never equals a package name, so
 * startup stops once the globals are set.
 */
package com.quarolia.zsxc

import android.app.Application
import android.text.TextUtils
import activity.ActivityTracker
import appholder.AppGlobals
import app.config.BuildConfigFlags
import channel.ChannelUtils
import dagger.hilt.android.HiltAndroidApp
import geo.ReportConfig
import geo.ReportManager

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    companion object {
        /**
         * Assigned at the top of onCreate. Reading it earlier throws, and
         * ApplicationScopeViewModelProvider depends on it.
         */
        lateinit var application: Application
        var enabled: Boolean = true
        var isColdStart = true
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        AppGlobals.application = this
        enabled = true
        val packageName = applicationContext.packageName
        val channel = try {
            val c = ChannelUtils.readChannel(applicationContext)
            // A null or empty result from readChannel falls back to readDefaultChannel.
            if (TextUtils.isEmpty(c)) ChannelUtils.readDefaultChannel() else c
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
        // Initialization only runs when the value matches the package name
        if (packageName != channel?.trim()) {
            return
        }
        val sdkInitializer = AppSdkInitializer
        val prefs = sdkInitializer.getAppPrefs()
        // Store the first launch time once
        if (prefs.prefs.getLong(prefs.KEY_APP_INSTALL_TIME, 0L) <= 0L) {
            val manager = sdkInitializer.getAppPrefs()
            // Any stored value above 0 skips this block, so later launches keep the first
            // timestamp.
            val currentTimeMillis = System.currentTimeMillis()
            manager.prefs.edit().putLong(manager.KEY_APP_INSTALL_TIME, currentTimeMillis).apply()
        }
        val app = sdkInitializer.application
        val appContext = app.applicationContext
        val reportConfig = ReportConfig(null, BuildConfigFlags.DEBUG_LOG, null)
        ReportManager.context = appContext.applicationContext
        ReportManager.config = reportConfig
        ReportManager.enabled = reportConfig.debug
        // Null entries in channels are skipped by the safe call. Context and config are assigned
        // above, before any channel is started.
        for (reporter in ReportManager.channels) {
            reporter?.start2(appContext.applicationContext)
        }
        app.registerActivityLifecycleCallbacks(ActivityTracker)
        // initSdks runs last, after reporting and activity tracking are in place.
        sdkInitializer.initSdks()
    }
}
