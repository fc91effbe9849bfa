package ads.funsdk

import adcore.AdLogger
import adcore.AdSdk as CoreAdSdk
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.weldanex.plugin.rc.RC
import java.lang.ref.WeakReference
import sdkinit.ModuleInitializer

object AdSdk {

    @JvmField
    var config: AdConfig? = null
    lateinit var context: Context

    @JvmField
    val defaultProviderLazy = lazy { BestAdEventListener() }
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    /** The ad-loading layer's (ad.config) view of this object: AdSdk.instance.appContext. */
    @JvmField
    val instance = this
    @JvmField
    var appContext: Context? = null

    /** Listener of the ad units' load/show/click events (ads.tracking.AdTracker); none by default. */
    @JvmField
    var eventListener: ad.AdEventListener? = null

    /** One-shot values attached to the next show ("freeU") and click ("clT") report; -1 = none. */
    @JvmField
    var freeUseFlag = -1
    @JvmField
    var clickValue = -1

    /**
     * Starts the ad modules: keeps context and config, marks the loader initialized, runs the
     * loads that waited for it, then tells listener.
     */
    fun init(context: Context, config: AdConfig, listener: ModuleInitializer.InitListener?) {
        this.context = context.applicationContext
        appContext = this.context
        this.config = config
        // The remote-config policy plugin; RC.callback is set by the host before this init.
        RC().init(this.context)
        listener?.onModulesInitialized()
        CoreAdSdk.initialized = true
        val tasks = AdManager.pendingTasks.toList()
        AdManager.pendingTasks.clear()
        tasks.forEach { it() }
        listener?.onInitialized()
    }

    /**
     * Never null: without config, each call builds a fresh default with an empty app id and no
     * modules.
     */
    fun getConfig(): AdConfig {
        return config ?: AdConfig(
            "",
            null,
            ibuProvider = BestAdEventListener(),
            strategyController = null,
            logEnable = false,
            moduleAdConfigs = emptyList()
        )
    }

    /**
     * Token order: config token, then stored deviceToken, then a new signature of android id plus
     * package name, which is stored.
     */
    fun getAppUniqueId(): String {
        val cfgToken = getConfig().token
        if (!cfgToken.isNullOrBlank()) return cfgToken

        val prefToken = AdPrefs.token
        if (!prefToken.isNullOrBlank()) return prefToken

        val sb = StringBuilder()
        val ctx: Context? = context
        // The Android id is cached in memory and in the preferences
        val androidId: String
        if (!TextUtils.isEmpty(SignUtil.androidId)) {
            androidId = SignUtil.androidId!!
        } else {
            SignUtil.androidId = AdPrefs.androidId
            if (!TextUtils.isEmpty(SignUtil.androidId)) {
                androidId = SignUtil.androidId!!
            } else {
                if (ctx != null) {
                    try {
                        // On failure, or with no context, the id stays empty and the signature
                        // covers only the package name.
                        val readId = AndroidIdReader.read(ctx.contentResolver)
                        SignUtil.androidId = readId
                        AdPrefs.androidId = readId
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                androidId = SignUtil.androidId ?: ""
            }
        }
        val signed = SignUtil.sign(sb.append(androidId).append(context.packageName).toString())
        AdPrefs.token = signed
        return signed
    }

    fun isAdReady(codeId: String): Boolean = CoreAdSdk.getInstance().isLoaded(codeId)

    fun showBestAd(
        activity: Activity,
        listener: AdLogger?,
        fallbackAction: (() -> Unit)?
    ) {
        // Banner and interstitial ids compete together; the highest priced one wins.
        val bestSid = AdManager.selectHighestPriceSid(
            AdManager.bannerCodeIds + AdManager.interstitialCodeIds
        )
        if (bestSid.isEmpty()) {
            if (getConfig().logEnable) {
                Log.d("FunAdSdk-AdSdk", "showBestAd, bestSid is empty, fallback.")
            }
            // Runs now if the loader is initialized, otherwise once it is
            val task = { AdManager.loadAll(activity) }
            if (CoreAdSdk.initialized) {
                task.invoke()
            } else {
                AdManager.pendingTasks.add(task)
            }
            // Runs right away, without waiting for the loader to initialise and run the queued
            // action.
            fallbackAction?.invoke()
            return
        }

        CoreAdSdk.getInstance().show(
            activity,
            null,
            bestSid,
            ActivityAdListener(listener, activity, false, false)
        )
    }

    fun showBannerAd(
        activity: Activity,
        container: ViewGroup,
        codeId: String,
        listener: AdLogger
    ) {
        CoreAdSdk
            .getInstance()
            .show(activity, container, codeId, listener)
    }

}
