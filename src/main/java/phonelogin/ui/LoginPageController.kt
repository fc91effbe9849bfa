package phonelogin.ui

import android.app.Activity
import android.os.Bundle
import com.callaren.phonelogin.PhoneLoginHelper
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/** The one-key auth page shown over [activity]: the other login buttons it offers, and its agreement links. */
class LoginPageController(@JvmField val activity: Activity, @JvmField val authHelper: PhoneNumberAuthHelper) {
    @JvmField val showHonorLogin = PhoneLoginHelper.mHonorBtnPair.second
    @JvmField val showHuaWeiLogin = PhoneLoginHelper.mHuaweiBtnPair.second
    @JvmField val showAliPayLogin = PhoneLoginHelper.mAliBtnPair.second
    @JvmField val showWeChatLogin = PhoneLoginHelper.mWeiXinBtnPair.second
    /** Huawei login asks for the agreements first when they are not ticked. */
    @JvmField val privacyRequired = PhoneLoginHelper.mShowPrivateDialogForHuawei

    fun openProtocol(url: String, name: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", name)
        activity.runOnUiThread(LoginBundleTask(this, bundle))
    }
}
