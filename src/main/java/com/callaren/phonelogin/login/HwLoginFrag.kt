package com.callaren.phonelogin.login

import android.view.View
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * The phone-login module's Huawei login page. Its buttons (privacy.ActionClickListener,
 * app.ui.MixedClickListener, app.ui.TaggedClickListener) report to PhoneLoginHelper.mPlCallback,
 * as the other login pages do.
 */
class HwLoginFrag : Fragment() {
    companion object {
        /** The Huawei button: the screen asks for the consent and logs in. */
        @JvmStatic
        fun onViewClicked(frag: HwLoginFrag, v: View) {
            PhoneLoginHelper.mPlCallback?.onLoginDialogRequested("hw_login")
        }

        /** Back to the page shown before: the login page closes. */
        @JvmStatic
        fun lastVersionClick(frag: HwLoginFrag, v: View) {
            PhoneLoginHelper.mPlCallback?.onPageClosed("hw_login")
            frag.activity?.finish()
        }

        /** Google sign-in has no channel in the pay SDK: the login is reported as failed. */
        @JvmStatic
        fun googleLoginClick(frag: HwLoginFrag, v: View) {
            PhoneLoginHelper.mPlCallback?.onLoginFailed("hw_login", "-1", "google", "unsupported")
        }
    }
}
