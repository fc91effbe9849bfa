/*
 * Shows one web page in a full-screen activity with a transparent light status bar, a top bar
 * showing the "title" extra, and a back button that finishes the activity. The binding, the
 * WebView and the URL each come from a lazy factory, so none is built until it is first read. If
 * the URL is non-null, onCreate adds the WebView, configures it, loads the URL and installs the
 * page and progress clients; a null URL finishes the activity instead. onDestroy blanks, detaches
 * and destroys the WebView and drops the progress state's listener lists.
 */
package com.callaren.phonelogin.web

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.callaren.phonelogin.PhoneLoginHelper
import ad.serial.WindowInsetsHolder
import phone.login.ActivityPlWebClientBinding
import phonelogin.ui.ActivityAction
import phonelogin.ui.ButtonLazyFactory
import phonelogin.ui.ContentLayoutHelper
import phonelogin.ui.PhoneLoginWebViewClient
import phonelogin.ui.ProgressChromeClient
import phonelogin.ui.ProgressState
import phonelogin.ui.WebViewLazyFactory

@SuppressLint("SetJavaScriptEnabled")
class PhoneLoginWebClientActivity : Activity() {

    @Suppress("UNCHECKED_CAST")
    private val bindingLazy: Lazy<ActivityPlWebClientBinding?> = lazy(ActivityAction(this, 1) as () -> ActivityPlWebClientBinding?)

    private val binding: ActivityPlWebClientBinding?  get() = bindingLazy.value

    @Suppress("UNCHECKED_CAST")
    private val webViewLazy: Lazy<WebView> = lazy(ButtonLazyFactory(0, this) as () -> WebView)

    private val webView:WebView get() = webViewLazy.value

    private val urlLazy:Lazy<String?> = lazy(WebViewLazyFactory(this))

    /**
     * Wraps the progress view; onDestroy clears its start and end listener lists and then releases
     * it.
     */
    var cache: ProgressState? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing translucency and drawing bar backgrounds lets statusBarColor apply.
        // LAYOUT_FULLSCREEN draws content under the status bar, and LIGHT_STATUS_BAR gives dark
        // status icons.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

        }
        setContentView(binding!!.root)
        ContentLayoutHelper(this)

        binding?.topBar?.run {
            // Content is laid out under the status bar, so the top bar gets its own insets
            // listener.
            ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsHolder(this))
        }

        binding?.progress?.visibility = View.INVISIBLE

        cache = ProgressState(binding?.progress)

        binding?.titleText?.text = intent.getStringExtra("title")

        binding?.back?.setOnClickListener { finish() }


        // Inside run, this is the URL string, which is why the clients below name the activity
        // with a label.
        urlLazy.value?.run {
            webView.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            binding?.webContainer?.addView(webView)
            with(webView.settings){
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true

                // Lays the page out at its viewport width and zooms out so that the page's width
                // fits the screen.
                useWideViewPort = true
                loadWithOverviewMode = true

                textZoom = 100

                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                savePassword = false
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }
            webView.loadUrl(this)
            webView.webViewClient = PhoneLoginWebViewClient(this@PhoneLoginWebClientActivity)
            webView.webChromeClient = ProgressChromeClient(this@PhoneLoginWebClientActivity)
            // Remote debugging is a process-wide switch, turned on only when logging is enabled.
            if (PhoneLoginHelper.isLogPrint){
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }?:kotlin.run {
            finish()
        }

    }

    override fun onDestroy() {
        if (webView != null) {
            // Loading an empty page stops the current content before the view is detached. destroy
            // comes last, once the WebView has been removed from every parent.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            binding?.webContainer?.removeAllViews()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        cache?.run {
            startListeners?.clear()
            startListeners = null
            endListeners?.clear()
            endListeners = null
            cache = null
        }
        super.onDestroy()
    }

    companion object{
        const val DEFAULT_FLAG  = 0
    }


}
