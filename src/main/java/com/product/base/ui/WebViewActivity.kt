/*
 * Shows a URL passed in the launch intent inside a WebView, with a toolbar that shows a title. The
 * companion's start methods write the intent extras that initView reads back. initView closes the
 * activity if the url is empty; otherwise it sets up the WebView, attaches the two nested clients
 * and loads the page. Both clients report page events through nullable lambda fields, which
 * initView points at the activity's loading flag. Back presses step through the WebView history
 * first, and onDestroy detaches and destroys the WebView.
 */
package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import com.product.base.BaseTranslateStatusBarActivity
import com.product.base.databinding.AppWebviewActivityBinding

open class WebViewActivity: BaseTranslateStatusBarActivity() {
    companion object {
        /**
         * Always sets enable_js and enable_client to true. A null url reaches initView, which then
         * finishes.
         */
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title_string", title)
            intent.putExtra("enable_js", true)
            intent.putExtra("enable_client", true)
            // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
            // required there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Every bracket is removed, not just the ones at the ends, so a title "《Terms》 of 《Use》"
         * becomes "Terms of Use".
         */
        fun startWithTitleRes(context: Context, @StringRes title: Int, url: String) {
            val titleText = context.getString(title)
            // Drop the 《 》 book-title brackets from the title
            val builder = StringBuilder(titleText.length)
            for (i in 0 until titleText.length) {
                val c = titleText[i]
                if (c == '《' || c == '》') {
                    continue
                }
                builder.append(c)
            }
            start(context, url, builder.toString())
        }
    }

    /**
     * Set only in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: AppWebviewActivityBinding
    var loading: Boolean = false

    override fun createContentView(): View = AppWebviewActivityBinding.inflate(layoutInflater).also {
        viewBinding = it
    }.root

    override fun initView() {
        val intent: Intent = intent
        val url = intent.getStringExtra("url")
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as empty, so
        // the page is never loaded with no address.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        val titleString = intent.getStringExtra("title_string")
        viewBinding.toolbar.setTitleColor(Color.BLACK)
        viewBinding.toolbar.setTitle(titleString)
        viewBinding.toolbar.updateStatusBarHeight()
        val enableJs = intent.getBooleanExtra("enable_js", false)
        // When enable_client is false, the WebView keeps its default settings and gets no
        // LoadingWebViewClient, so the loading callbacks never fire. The chrome client is attached
        // in both cases.
        val enableClient = intent.getBooleanExtra("enable_client", true)
        val loadingWebViewClient = LoadingWebViewClient()
        // A page start or an intercepted navigation reports true, which clears loading. A received
        // error sets loading.
        loadingWebViewClient.onLoadingChanged = {
            if (it) {
                loading = false
            }
        }
        loadingWebViewClient.onErrorPage = {
        }
        loadingWebViewClient.onReceivedError = {
            loading = true
        }
        if (enableClient) {
            val webSettings = viewBinding.webView.settings
            webSettings.saveFormData = false
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.savePassword = false
            // Compatibility mode lets an https page load some http content instead of blocking all
            // of it.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webSettings.setSupportZoom(false)
            webSettings.javaScriptEnabled = enableJs
            viewBinding.webView.webViewClient = loadingWebViewClient
        }
        val webChromeClient = TitleWebChromeClient(this)
        webChromeClient.onTitleError = {
            loading = true
        }
        viewBinding.webView.webChromeClient = webChromeClient
        // url cannot be empty here because of the check above; the elvis operator only satisfies
        // the nullable type.
        viewBinding.webView.loadUrl(url ?: "")
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (viewBinding.webView != null) {
            // While the WebView has history, Back goes to the previous page instead of closing the
            // activity.
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is taken out of webviewContainer before destroy(), so it is no longer in the
        // view hierarchy when it is destroyed.
        viewBinding.webviewContainer.removeView(viewBinding.webView)
        viewBinding.webView.destroy()
    }

    class LoadingWebViewClient : WebViewClient() {
        var onLoadingChanged: ((Boolean) -> Unit)? = null
        var onErrorPage: (() -> Unit)? = null
        var onReceivedError: (() -> Unit)? = null

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            onLoadingChanged?.invoke(true)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onLoadingChanged?.invoke(false)
        }

        /**
         * Reports false before the error callback, so initView's handler for true does not clear
         * the flag that onReceivedError sets right after.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            onLoadingChanged?.invoke(false)
            onReceivedError?.invoke()
        }

        /**
         * Returning the super result (false) lets the WebView load the URL itself; returning true
         * means this client has handled it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            onLoadingChanged?.invoke(true)
            val url = request?.url
            if (url == null || url.scheme == null) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            val scheme = url.scheme
            // Matches anywhere in the URL, including the query string. The navigation still goes
            // on to the scheme check below.
            if (url.toString().contains("error.html")) {
                onErrorPage?.invoke()
            }
            // startsWith accepts any scheme that begins with "https", while http and file must
            // match exactly. A "mailto:" link falls through to the intent below.
            if (scheme!!.startsWith("https")
                    || scheme == "http"
                    || scheme == "file") {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Other schemes are handed to an app that can open them
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = url
                if (view != null && view.context != null) {
                    val context: Context = view.context
                    // If no app can open the URL, nothing starts, but true is still returned, so
                    // the WebView does not try to load the link either.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                    onLoadingChanged?.invoke(false)
                    return true
                }
            } catch (_: Exception) {
                // If building or starting the intent throws, the URL goes back to the WebView's
                // default handling.
                onLoadingChanged?.invoke(false)
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    class TitleWebChromeClient(mContext: Context) : WebChromeClient() {
        var onTitleError: (() -> Unit)? = null

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The match is case-sensitive: "404 error" triggers the callback, but "Error" does
            // not.
            if (title?.contains("error") == true) {
                onTitleError?.invoke()
            }
        }
    }
}
