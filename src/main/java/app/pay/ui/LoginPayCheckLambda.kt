/*
 * Decides what follows login on the subscription screen: a VIP user, or any flow marked fromLogin,
 * gets the already-VIP toast and the activity closes; otherwise payment resumes.
 */
package app.pay.ui

import android.app.Activity
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.User

class LoginPayCheckLambda(
    user: User?,
    fromLogin: Boolean,
    fragment: SubMultiProductsFragment,
    activity: Activity
) {
    private val user = user
    private val fromLogin = fromLogin
    private val fragment = fragment
    private val activity = activity

    fun invoke() {
        // A null user counts as not VIP.
        val isVip = user?.isVip ?: false
        if (isVip || fromLogin) {
            SubMultiProductsFragment.showToast(
                fragment,
                R.string.str_pay_already_vip
            )
            activity.finish()
        } else {
            fragment.continuePayAfterLogin()
        }
    }
}
