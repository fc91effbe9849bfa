/*
 * Callback that opens the privacy policy page in WebViewActivity, titled from ac_privacy_policy
 * and started from the initializer's application context.
 */
package app.dialog2

import com.product.base.ui.WebViewActivity
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.R

class OpenPrivacyPolicyAction(private val host: AppSdkInitializer) : () -> Unit {

    override fun invoke() {
        WebViewActivity.startWithTitleRes(host.application, R.string.ac_privacy_policy, "https://static.company.example/app/privacy_policy.html")
    }
}
