/*
 * Handles login results for the multi-product subscription screen. On success it records the user,
 * clears the fragment's loading state and then starts the login/pay check. On error it logs,
 * clears loading and shows a failure toast. All success work runs in the fragment's
 * lifecycleScope, so it is cancelled once that lifecycle ends.
 */
package com.common.pay.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.pay.R
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import account.AccountManager
import kotlinx.coroutines.launch
import app.pay.ui.LoginPayCheckLambda

class SubMultiProductsLoginListener(
    private val activity: FragmentActivity,
    private val fragment: SubMultiProductsFragment
) : LoginListener {

    /**
     * Nothing is done when login begins.
     */
    override fun onStart() {
    }

    override fun onSuccess(user: User?) {
        fragment.lifecycleScope.launch {
            // PaySdk.onLoginSuccess runs only for a non-null user, but AccountManager.setUser
            // below is still called with null.
            user?.run {
                PaySdk.onLoginSuccess()
            }
            AccountManager.setUser(user)
            fragment.hideLoading()
            // The check runs as its own child coroutine, so the outer block finishes without
            // waiting for it.
            fragment.lifecycleScope.launch {
                LoginPayCheckLambda(user, false, fragment, activity).invoke()
            }
        }
    }

    override fun onError(errorCode: Int, messageInfo: String, message: String) {
        SubLogUtil.e("SubMultiProductsFragment", messageInfo, message)
        fragment.hideLoading()
        // with() supplies the fragment as the receiver for the companion showToast call.
        with(fragment) {
            SubMultiProductsFragment.showToast(this, R.string.l_f)
        }
    }
}
