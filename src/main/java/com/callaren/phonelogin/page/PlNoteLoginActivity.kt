/*
 * Hosts the phone login screen and picks one of two layouts when created: the SMS-code page or the
 * no-SMS page, chosen by PhoneLoginHelper.mNoSmsLogin. The activity adds itself to
 * LoginRegistry.listeners in onCreate and removes itself in onDestroy, so onListener can close it
 * from outside. Each page passes its settings to its navigation graph as a Bundle argument, then
 * slides its panel up from below. Closing runs the reverse slide, and the real finish runs only
 * when that animation ends.
 */
package com.callaren.phonelogin.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import app.util.AppHelpers
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import phone.login.NoSmsLoginBinding
import phone.login.NoteLoginBinding
import phonelogin.ui.AnimatorEndCallback2
import phonelogin.ui.Logger2
import phonelogin.ui.LoginRegistry

internal class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {
    companion object {
        /**
         * Key of the navigation graph argument whose default value is a Bundle that holds the
         * STATE_EXTRA flag.
         */
        const val TYPE_EXTRA = "type_extra"
        const val STATE_EXTRA = "is_show_ali_login"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"

        /**
         * The open type is read back in both setup methods; "one_login_open" gives a transparent
         * background, and any other value, such as the default, gives the tinted one.
         */
        fun start(activity: Activity, openType: String = "dire_open") {
            activity.startActivity(Intent(activity, PlNoteLoginActivity::class.java).putExtra(STATE_EXTRA_OPEN_TYPE, openType))
        }
    }

    /**
     * Lazy, so only the binding that onCreate passes to setContentView is inflated; finish picks
     * its binding by the same flag, so it animates the panel that is on screen.
     */
    val noteBinding: NoteLoginBinding by lazy { NoteLoginBinding.inflate(layoutInflater) }
    val noSmsBinding: NoSmsLoginBinding by lazy { NoSmsLoginBinding.inflate(layoutInflater) }
    /**
     * Unregisters before super.onDestroy; the contains check means an activity that was never
     * added is left alone.
     */
    override fun onDestroy() {
        AppHelpers.removeKeyboardListener(window)
        val listeners = LoginRegistry.listeners
        Logger2.log("PhoneLoginHelper", "unRegister:" + listeners.contains(this))
        if (listeners.contains(this)) {
            listeners.remove(this)
        }
        super.onDestroy()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off the system window transition so the panel slide is the only entrance
        // animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // 隐藏状态栏背景色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        val listeners = LoginRegistry.listeners
        Logger2.log("PhoneLoginHelper", "register:" + listeners.contains(this))
        // The contains check keeps the activity from being registered twice, for example if
        // onCreate runs again on the same instance.
        if (!listeners.contains(this)) {
            listeners.add(this)
        }

        if (PhoneLoginHelper.mNoSmsLogin){
            setContentView(noSmsBinding.root)
            setupNoSmsPage()
        }else{
            setContentView(noteBinding.root)
            setupNoteLoginPage()
        }
    }

    fun setupNoteLoginPage() {
        val intent = intent
        // Defaults to false when the launching intent did not set the extra, which is the case
        // with start.
        val isShowAliLogin = intent.getBooleanExtra(STATE_EXTRA, false)
        val openType = getIntent().getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        Logger2.log("PhoneLoginHelper", "openType:${openType}")
        // Only the SMS-code page reports the open type to the callback; the no-SMS page skips it,
        // and a null callback skips the call.
        PhoneLoginHelper.mPlCallback?.onLoginTypeChanged(openType)
        noteBinding.background.setBackgroundColor(if (openType == "one_login_open") Color.TRANSPARENT else ContextCompat.getColor(this,R.color.color_b3000000))
        // The cast throws if the layout has no NavHostFragment with this id.
        val navHost = supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // 动态设置 Intent extra
        navController.graph.addArgument(
            TYPE_EXTRA,
            NavArgument.Builder()
                .setDefaultValue(
                    Bundle().apply {
                        // The Bundle carries only the boolean flag; the no-SMS page passes an
                        // empty Bundle instead.
                        putBoolean(STATE_EXTRA, isShowAliLogin)
                    }
                ).build()
        )
        // Posted so the panel has been laid out and its height is known before the animation reads
        // it.
        noteBinding.panel.post{
            animateNoteLoginIn(this)
        }
    }
    @SuppressLint("CheckResult")
    fun setupNoSmsPage() {
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        Logger2.log("PhoneLoginHelper", "openType:${openType}")
        noSmsBinding.background.setBackgroundColor(if (openType == "one_login_open") Color.TRANSPARENT else ContextCompat.getColor(this,R.color.color_b3000000))
        val navHost = supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // 动态设置 Intent extra
        navController.graph.addArgument(
            TYPE_EXTRA,
            NavArgument.Builder()
                .setDefaultValue(
                    Bundle()
                ).build()
        )
        noSmsBinding.panel.post{
            animateNoSmsIn(this)
        }
    }


    // 页面打开动画
    private fun animateNoteLoginIn(activity: PlNoteLoginActivity) {
        // Starting offset equals the panel height, so the panel begins just below its resting
        // place; with a height of 600 px it moves from 600 to 0 over 200 ms.
        activity.noteBinding.panel.translationY = activity.noteBinding.panel.height.toFloat()
        activity.noteBinding.panel.alpha = 1f
        activity.noteBinding.panel.animate()
            ?.translationY(0f)
            ?.setDuration(200)
            ?.start()
    }
    // 页面打开动画
    private fun animateNoSmsIn(activity: PlNoteLoginActivity) {
        activity.noSmsBinding.panel.translationY = activity.noSmsBinding.panel.height.toFloat()
        activity.noSmsBinding.panel.alpha = 1f
        activity.noSmsBinding.panel.animate()
            ?.translationY(0f)
            ?.setDuration(200)
            ?.start()
    }

    /**
     * A registry callback closes the page through the animated finish below.
     */
    override fun onListener() {
        finish()
    }


    /**
     * Slides the panel down by its own height over 200 ms and hands the listener finishAction,
     * which calls super.finish; until then the activity stays open.
     */
    override fun finish() {
        val finishAction = Runnable {
            super.finish()
        }
        if (PhoneLoginHelper.mNoSmsLogin){
            noSmsBinding.panel.animate()
                .translationY(noSmsBinding.panel.height.toFloat())
                .setDuration(200)
                .setListener(AnimatorEndCallback2(finishAction))
                .start()
        }else {
            noteBinding.panel.animate()
                .translationY(noteBinding.panel.height.toFloat())
                .setDuration(200)
                .setListener(AnimatorEndCallback2(finishAction))
                .start()
        }
    }

}
