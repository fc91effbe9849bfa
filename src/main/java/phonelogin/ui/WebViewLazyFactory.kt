package phonelogin.ui

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/** The page to show, from the "url" extra; null when none was passed. */
class WebViewLazyFactory(private val activity: PhoneLoginWebClientActivity) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("url")
}
