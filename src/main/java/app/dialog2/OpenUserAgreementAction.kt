/*
 * Callback that opens the user agreement page in WebViewActivity, titled from ac_user_agreement
 * and started from the initializer's application context.
 */
package app.dialog2

import com.product.base.ui.WebViewActivity
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.R

class OpenUserAgreementAction(private val host: AppSdkInitializer) : () -> Unit {

    override fun invoke() {
        WebViewActivity.startWithTitleRes(host.application, R.string.ac_user_agreement, "https://static.company.example/app/user_agreement.html")
    }
}
