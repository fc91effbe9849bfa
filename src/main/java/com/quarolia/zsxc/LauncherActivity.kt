/*
 * Runs the splash screen: an optional first-run consent dialog, then a progress bar animated by a
 * runnable that reposts itself on the main thread, and finally a jump to the guide or to Home.
 * initView either shows the dialog or calls startLaunchSequence directly. The sequence resets
 * progress, starts the ticker, reports a cold or hot start and arms a 12-second timeout. The
 * ticker only moves progress toward targetProgress, so whatever raises the target (advanceTarget
 * or the timeout) sets the pace. privacyPending records whether the dialog was shown in this
 * launch, and it picks the destination once progress reaches progressMax.
 */
package com.quarolia.zsxc

import account.AccountManager
import app.ad.AdManager
import app.ad.AdTrigger
import app.ad.SplashAdManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.HandlerCompat
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.ad.AdBestPriceActivity
import com.quarolia.zsxc.databinding.ActivityLauncherBinding
import com.quarolia.zsxc.databinding.DialogUaPrivacyBinding
import com.quarolia.camera.home.HomeActivity
import com.umeng.message.PushAgent
import app.dialog.ConfirmDialog
import app.common.LaunchHandlerHolder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import app.dialog2.ConfirmDialogClickListener
import app.dialog2.LaunchMainFlow
import app.dialog2.PrivacyPolicySpan
import app.dialog2.UserAgreementSpan
import app.location.AppPrefs
import privacy.ActionClickListener
import geo.ReportManager

class LauncherActivity : BaseTranslateStatusBarActivity() {

    private lateinit var binding: ActivityLauncherBinding
    /**
     * Progress currently drawn on the bar. Its setter is exposed to the JVM as setLaunchProgress
     * instead of setProgress, and the ticker's last step can push it above progressMax.
     */
    @set:JvmName("setLaunchProgress")
    var progress = START_PROGRESS
    /**
     * Value the ticker climbs toward. It is raised by advanceTarget, by the 12-second timeout and
     * by startLaunchSequence, and reaching progressMax switches the ticker into fast finishing.
     */
    var targetProgress = START_PROGRESS
    /**
     * Set only when the launch sequence starts, so it stays 0 while the consent dialog is up and
     * onDestroy then reports a duration of 0.
     */
    var launchStartTime = 0L

    /**
     * True until the consent dialog is shown, when initView flips it to false so the ticker routes
     * to GuideActivity instead of Home. compareAndSet only changes it from true, so it never turns
     * back to true in this instance.
     */
    private val privacyPending = AtomicBoolean(true)

    /**
     * binding is first assigned here, and both the ticker and startLaunchSequence read it, so
     * neither may run before this.
     */
    override fun createContentView(): View {
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        return binding.root
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Each tick either finishes the launch or moves progress one step toward targetProgress, then
     * reposts itself.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            // The finishing branch returns without reposting, so it runs once; the state check
            // skips the navigation if the screen is already closing.
            if (progress >= progressMax) {
                if (!isDestroyed && !isFinishing) {
                    val appContext = ReportManager.context?.applicationContext
                    if (appContext != null) {
                        for (reporter in ReportManager.reporters()) {
                            reporter?.flush(appContext)
                        }
                    }
                    ReportManager.onEvent("start", type = 2)
                    PushAgent.getInstance(this@LauncherActivity).onAppStart()
                    // Cancels the pending 12-second timeout, posted with this same token, so it
                    // cannot fire after navigation.
                    LaunchHandlerHolder.handler.removeCallbacksAndMessages("delayed_launch_main_token")
                    // The first launch (privacy agreed in this launch) shows the guide; its button opens
                    // Home and the ad page.
                    if (!privacyPending.get()) {
                        startActivity(Intent(this@LauncherActivity, GuideActivity::class.java))
                        finish()
                        return
                    }
                    val intent = Intent(this@LauncherActivity, HomeActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_no_anim)
                    // Logged-out users also get a full-screen ad page stacked above Home, tagged
                    // with the HOME_LAUNCH scene; finish then removes the splash from the back
                    // stack.
                    if(!AccountManager.isLoggedIn()) {
                        val intent = Intent(this@LauncherActivity, AdBestPriceActivity::class.java)
                        intent.putExtra("event", "homepage_ad")
                        intent.putExtra("adScene", AdTrigger.HOME_LAUNCH.name)
                        startActivity(intent)
                    }
                    finish()
                }
                return
            }
            val target = targetProgress
            when {
                target == progressMax -> {
                    // Fast finish: the step is a tenth of the remaining distance but at least 3,
                    // so progress 40 moves 6 to 46 and 95 moves 3 to 98. It can overshoot, so 99
                    // becomes 102, which the >= check above accepts.
                    val remaining = (progressMax - progress) / 10
                    progress = progress + maxOf(remaining, 3)
                    binding.progressBar.progress = progress
                }
                // Otherwise progress creeps up one point per tick. Once it has caught up with a
                // target below progressMax, nothing changes and the ticker keeps polling.
                progress < target -> {
                    progress++
                    binding.progressBar.progress = progress
                }
            }
            // About 60 ticks per second; onDestroy removes this callback so the loop stops with
            // the activity.
            mainHandler.postDelayed(this, 16L)
        }
    }

    override fun initView() {
        // Compat: ensure bitmap default density aligns with display metrics
        try {
            val densityDpi = resources.displayMetrics.densityDpi
            val m = Bitmap::class.java.getDeclaredMethod("setDefaultDensity", Int::class.javaPrimitiveType)
            m.isAccessible = true
            m.invoke(null, densityDpi)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val prefs = AppPrefs.getInstance(this)
        // A missing prefs instance is treated the same as consent not yet given.
        if (prefs == null || !prefs.isPrivacyAgreed()) {
            // Show privacy dialog; on accept -> start launch sequence
            privacyPending.compareAndSet(true, false)
            val dialog = ConfirmDialog(this)
            val popupBinding = DialogUaPrivacyBinding.inflate(LayoutInflater.from(this))

            val appName = getString(R.string.zsxc_app_a_n)
            val privacyText = getString(R.string.zsxc_app_w_p_p_u)
            val termUseText = getString(R.string.zsxc_app_w_u_a_u)
            val content = getString(R.string.launch_ua_privacy_text, appName, privacyText, termUseText)
            val title = getString(R.string.launch_ua_privacy_title, privacyText, termUseText)

            // Each link span covers the first occurrence of its text in the formatted message.
            val pri_Start = content.indexOf(privacyText, 0)
            val pri_End = pri_Start + privacyText.length
            val user_Start = content.indexOf(termUseText, 0)
            val user_End = user_Start + termUseText.length
            val style = SpannableString(content).apply {
                setSpan(PrivacyPolicySpan(this@LauncherActivity), pri_Start, pri_End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UserAgreementSpan(this@LauncherActivity), user_Start, user_End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            popupBinding.apply {
                ngTitleTv.text = title
                ngMessageTv.text = style
                // LinkMovementMethod lets the clickable spans receive taps.
                ngMessageTv.movementMethod = LinkMovementMethod.getInstance()
                ngConfirmBtn.setOnClickListener(ConfirmDialogClickListener(this@LauncherActivity, dialog))
                ngCancelBtn.setOnClickListener(ActionClickListener(this@LauncherActivity, 2))
            }

            // container is force-unwrapped, so a null container throws here.
            dialog.container!!.apply {
                addView(popupBinding.root)
            }
            // With cancel and outside touch both disabled, the dialog closes only through its two
            // buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            startLaunchSequence()
        }
    }

    /**
     * Raises the target by progressStep, capped at progressMax, so 80 becomes 100 and 100 stays
     * 100; reaching 100 starts the ticker's finishing mode.
     */
    fun advanceTarget() {
        targetProgress = (targetProgress + progressStep).coerceAtMost(progressMax)
    }

    /**
     * 重置并启动进度条，上报冷/热启动，并投递 12s 的延迟任务。
     */
    fun startLaunchSequence() {
        // Progress restarts from 0. The ticker is posted, not run inline, so its first tick comes
        // after this method returns.
        progress = START_PROGRESS
        targetProgress = START_PROGRESS
        binding.progressBar.progress = progress
        mainHandler.post(progressTicker)

        val appInit = AppSdkInitializer
        appInit.initSdks()
        if (App.isColdStart) {
            logd("LauncherActivity", "冷启动")
            App.isColdStart = false
            ReportManager.trackEvent("splash_page_cold_start")
        } else {
            logd("LauncherActivity", "热启动")
            ReportManager.trackEvent("splash_page_hot_start")
            appInit.coldStartPending = false
            val userTagCounter = AdManager.sdkInitFlow
            // The lock keeps the tag set and the done flag consistent. done is cleared only if it
            // was set, paidUser was actually removed and the remaining count is now under
            // threshold.
            synchronized(userTagCounter) {
                val wasReached = userTagCounter.done
                val removed = userTagCounter.tags.remove("paidUser")
                if (wasReached && removed && userTagCounter.tags.size < userTagCounter.threshold) {
                    userTagCounter.done = false
                }
            }
            val sessionTagCounter = AdManager.bestAdFlow
            // The best-ad flow is reset unconditionally on a hot start.
            sessionTagCounter.tags.clear()
            sessionTagCounter.done = false
            AdManager.logPaidUserState()
        }
        if (progress < 0) {
            targetProgress = 0
        }
        launchStartTime = System.currentTimeMillis()
        // Safety net: after 12 seconds the target jumps to progressMax, so the ticker finishes
        // even if nothing else advanced it.
        val timeoutRunnable = Runnable { targetProgress = progressMax }
        HandlerCompat.postDelayed(LaunchHandlerHolder.handler, timeoutRunnable, "delayed_launch_main_token", 12_000L)
        // With progress just reset to 0, this sets the first target to progressStep, so the bar
        // climbs to 20 at once.
        if (progressStep > progress) {
            targetProgress = progressStep
        }
        // Runs in lifecycleScope, so the flow is cancelled when the activity is destroyed.
        lifecycleScope.launch { LaunchMainFlow(this@LauncherActivity)(this) }
    }

    companion object {
        const val START_PROGRESS = 0
    }

    /**
     * Increment used by advanceTarget and for the initial target.
     */
    private val progressStep = 20

    val progressMax = 100

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportManager.trackEvent("splash_page_create")
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so it cannot touch the binding or navigate after destruction.
        mainHandler.removeCallbacks(progressTicker)
        val time = if (launchStartTime > 0) {
            System.currentTimeMillis() - launchStartTime
        } else {
            0L
        }
        ReportManager.trackParamEvent("splash_page_destroy", "time",  time.toString())
        val status = SplashAdManager.state
        // Relies on enum ordinals: 2 reports not_show, 3 reports shown and any other value reports
        // not_load, so reordering the state enum changes what is reported.
        when (status.ordinal) {
            2 -> ReportManager.trackParamEvent("splash_ad_status_on_page_close", "status", "not_show")
            3 -> ReportManager.trackParamEvent("splash_ad_status_on_page_close", "status", "shown")
            else -> ReportManager.trackParamEvent("splash_ad_status_on_page_close", "status", "not_load")
        }
    }

    protected override fun onPause() {
        super.onPause()
        ReportManager.trackEvent("splash_page_pause")
    }

    protected override fun onResume() {
        super.onResume()
        ReportManager.trackEvent("splash_page_resume")
    }

    protected override fun onStop() {
        super.onStop()
        ReportManager.trackEvent("splash_page_stop")
    }
}
