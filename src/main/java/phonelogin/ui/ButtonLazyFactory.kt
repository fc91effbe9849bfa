package phonelogin.ui

import android.app.Activity
import android.webkit.WebView
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

/**
 * kind 0: the WebView of the agreement page (target: its activity). Any other kind: the "agree"
 * button of the agreement dialog on the other-logins page (target: PlNoSmsFrag), which ticks the
 * agreement and goes on with the Huawei login.
 */
class ButtonLazyFactory(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> WebView(target as Activity)
        else -> {
            val frag = target as PlNoSmsFrag
            frag.binding?.multipleIvAgree?.let { frag.togglePrivacyCheck(it) }
            PhoneLoginHelper.mPlCallback?.onLoginDialogRequested("sms_login")
            Unit
        }
    }
}
