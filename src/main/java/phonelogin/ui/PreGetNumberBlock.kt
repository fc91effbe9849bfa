package phonelogin.ui

import app.phonelogin.PhoneLoginManager
import com.mobile.auth.gatewayauth.PreLoginResultListener

/** Fetches the carrier number in advance, so that one-key login can show its page at once. */
class PreGetNumberBlock {
    operator fun invoke() {
        val auth = PhoneLoginManager.authHelper
        if (auth == null) {
            PhoneLoginManager.preGotNum = 0
            return
        }
        auth.accelerateLoginPage(5000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                PhoneLoginManager.preGotNum = PhoneLoginManager.PRE_GOT_NUM_DONE
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                PhoneLoginManager.preGotNum = 0
            }
        })
    }
}
