package app.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import app.subscribe.ui.LambdaHolder
import app.util2.DebounceClickListener
import app.util2.DensityUtil
import com.base.subscribe.bean.UserInfo
import com.google.gson.Gson
import com.quarolia.zsxc.App
import java.math.BigDecimal
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The application context, for code that has no context of its own at hand. */
val appContext: Context get() = App.application

/** Click listener that ignores a second tap within 500 ms. */
fun View.setSafeClickListener(block: (View) -> Unit) =
    setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L, block))

/**
 * The app's small helpers for windows, sizes, prices, the subscribe user store and the phone-login
 * web page.
 */
object AppHelpers {

    /** Stored user of the subscribe module: the preferences file UserManager writes into. */
    class UserStore(val sp: SharedPreferences) {
        val preferences: Any get() = sp

        /** The user saved under key_user_info; an empty UserInfo when none is saved. */
        fun getUserInfo(): UserInfo = Gson().fromJson(sp.getString("key_user_info", null) ?: "{}", UserInfo::class.java)
    }

    /** Network state at the time of the call; a and enabled both tell whether a network is usable. */
    class NetState(@JvmField val a: Boolean) {
        val enabled: Boolean get() = a
    }

    private val userStoreInstance by lazy { UserStore(appContext.getSharedPreferences("sub_user_info", Context.MODE_PRIVATE)) }

    /** dp to px. */
    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtil.dp2px(appContext, dp)

    /** dp to px. */
    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtil.dp2px(appContext, dp.toFloat())

    /** Height of the app's display area in px. */
    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Height in px of what covers the bottom of the window, e.g. the soft keyboard; 0 when nothing does. */
    @JvmStatic
    fun keyboardHeight(window: Window): Int {
        val rect = Rect()
        val decor = window.decorView
        decor.getWindowVisibleDisplayFrame(rect)
        return maxOf(0, decor.rootView.height - rect.bottom)
    }

    @JvmStatic
    fun userStore(): UserStore = userStoreInstance

    /** Price in cents to yuan text, e.g. "1990" to "19.9"; text that is no number comes back unchanged. */
    @JvmStatic
    fun centsToYuan(cents: String): String {
        val value = cents.toBigDecimalOrNull() ?: return cents
        return value.divide(BigDecimal(100)).stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun netState(): NetState {
        val manager = appContext.getSystemService(ConnectivityManager::class.java)
        val caps = manager?.getNetworkCapabilities(manager.activeNetwork)
        return NetState(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }

    /** Remembers the pay channel last paid with. */
    @JvmStatic
    fun saveLastPayChannel(payChannel: Int) {
        userStoreInstance.sp.edit().putInt("key_last_pay_channel", payChannel).apply()
    }

    /** Opens the phone-login web page with the url and title in bundle. */
    @JvmStatic
    fun openLoginWebPage(context: Context, bundle: Bundle) {
        val intent = Intent().setClassName(context, "com.callaren.phonelogin.web.PhoneLoginWebClientActivity").putExtras(bundle)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun safeClick(view: View, block: (View) -> Unit) = view.setSafeClickListener(block)

    /** Transparent status bar with the content laid out below it. */
    @JvmStatic
    fun transparentStatusBar(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Calls back with the keyboard height each time it changes, until removeKeyboardListener(window). */
    @JvmStatic
    fun listenKeyboardHeight(window: Window, callback: (Int) -> Unit) {
        removeKeyboardListener(window)
        var last = keyboardHeight(window)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = keyboardHeight(window)
            if (height != last) {
                last = height
                callback(height)
            }
        }
        window.decorView.setTag(android.R.id.inputArea, listener)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /** Dark status-bar icons when dark is true, light ones otherwise. */
    @JvmStatic
    fun setStatusBarDarkIcons(window: Window, dark: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    /**
     * Launches the block that init puts in the holder; its result goes to onConfirm, a failure to
     * onDismiss.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchWithHolder(scope: CoroutineScope, init: (LambdaHolder) -> Unit): Job {
        val holder = LambdaHolder().also(init)
        return scope.launch {
            try {
                val result = (holder.coroutineBlock as (suspend () -> Any?)?)?.invoke()
                (holder.onConfirm as ((Any?) -> Unit)?)?.invoke(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                (holder.onDismiss as ((Any) -> Unit)?)?.invoke(e)
            }
        }
    }

    /** Whether the window insets report the keyboard (Android 11 and up). */
    @JvmStatic
    fun insetsReportKeyboard(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** MD5 of text as lowercase hex. */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The phone number as typed, without the spaces the input puts between groups. */
    @JvmStatic
    fun phoneDigits(phone: String): String = phone.replace(" ", "")

    @JvmStatic
    fun string(resId: Int): String = appContext.getString(resId)

    /** Removes the keyboard listener that listenKeyboardHeight(window) set. */
    @JvmStatic
    fun removeKeyboardListener(window: Window) {
        val listener = window.decorView.getTag(android.R.id.inputArea) as? ViewTreeObserver.OnGlobalLayoutListener ?: return
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        window.decorView.setTag(android.R.id.inputArea, null)
    }
}
