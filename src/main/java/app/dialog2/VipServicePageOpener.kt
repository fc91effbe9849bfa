/*
 * Function object that opens WebViewActivity from the application context, titled with the
 * vip_services resource, on a fixed service page address.
 */
package app.dialog2

import com.product.base.ui.WebViewActivity
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.R

class VipServicePageOpener(private val initializer: AppSdkInitializer) :
    () -> Unit {
    override fun invoke() {
        val launcher = WebViewActivity
        launcher.startWithTitleRes(
            initializer.application,
            R.string.vip_services,
            "https://static.vendor.example/pages/vip_service.html"
        )
    }
}
