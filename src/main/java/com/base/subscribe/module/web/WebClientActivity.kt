/*
 * Shows the web page given by the url extra, with the title extra in the toolbar and a back button
 * that closes the screen. The WebView is built in code with JavaScript and DOM storage on and
 * added to the layout's container. WebProgressChromeClient and the ProgressHolder kept here carry
 * its loading progress to the progress bar. onDestroy detaches and destroys it, and start builds
 * the intent.
 */
package com.base.subscribe.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.subscribe.ui.ProgressHolder
import app.subscribe.ui.WebProgressChromeClient
import com.base.subscribe.R
import phone.login.ActivityPlWebClientBinding

// 订阅协议等网页
@SuppressLint("SetJavaScriptEnabled")
class WebClientActivity : AppCompatActivity() {

    /**
     * The binding is built by hand from the inflated layout, whose root must be a ConstraintLayout
     * for the cast to succeed.
     */
    val viewBinding: ActivityPlWebClientBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_pl_web_client, null, false)
        ActivityPlWebClientBinding(
            root as androidx.constraintlayout.widget.ConstraintLayout, root.findViewById(R.id.back),
            root.findViewById(R.id.progress), root.findViewById(R.id.toolbar),
            root.findViewById(R.id.tv_web_title), root.findViewById(R.id.web_content)
        )
    }

    var progressHolder: ProgressHolder? = null

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        val url = intent.getStringExtra(KEY_URL)
        // A missing or empty url closes the screen before any WebView is made, so onDestroy then
        // finds webView null.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        viewBinding.titleText.text = intent.getStringExtra(KEY_TITLE)
        viewBinding.back.setOnClickListener { finish() }
        viewBinding.progress.visibility = View.INVISIBLE
        progressHolder = ProgressHolder(viewBinding.progress)
        webView = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // useWideViewPort with loadWithOverviewMode makes pages follow their viewport tag and
            // start zoomed out to fit the width.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            webChromeClient = WebProgressChromeClient(this@WebClientActivity)
            viewBinding.webContainer.addView(this)
            loadUrl(url)
        }
    }

    override fun onDestroy() {
        webView?.let {
            // Removing it from the container before destroy detaches it from the window before its
            // resources are freed.
            viewBinding.webContainer.removeView(it)
            it.destroy()
        }
        webView = null
        progressHolder = null
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebClientActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
            // Starting from a context that is not an Activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
