package phonelogin.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/** Shows the progress bar again whenever a page starts loading; ProgressChromeClient moves and hides it. */
class PhoneLoginWebViewClient(private val activity: PhoneLoginWebClientActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val cache = activity.cache ?: return
        cache.progressBar.alpha = 1f
        cache.progressBar.visibility = View.VISIBLE
    }
}
