/*
 * Function object that opens WebViewActivity from the application context with the renew_vip title
 * resource and a fixed renewal page address.
 */
package app.dialog2

import com.product.base.ui.WebViewActivity
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.R

class RenewPageOpener(private val initializer: AppSdkInitializer) : () -> Unit {
    override fun invoke() {
        val launcher = WebViewActivity
        launcher.startWithTitleRes(
            initializer.application,
            R.string.renew_vip,
            "https://static.vendor.example/pages/renew.html"
        )
    }
}
