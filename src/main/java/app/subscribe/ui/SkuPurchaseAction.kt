/*
 * After a purchase, saves the constructor sku's pay channel as the last one used and shows the
 * loading dialog if it is hidden. It then refreshes the user so that SingleProductVipCallback can
 * handle the VIP result.
 */
package app.subscribe.ui

import com.base.subscribe.UserManager
import com.base.subscribe.module.product.SingleProductFragment
import app.util.AppHelpers
import com.tools.pay.entity.Sku

internal class SkuPurchaseAction(private val fragment: SingleProductFragment, private val sku: Sku) : Function1<Sku, Unit> {
    override fun invoke(sku: Sku) {
        AppHelpers.saveLastPayChannel(this.sku.payChannel)
        if (!fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.show()
        }
        //设置用户信息刷新 处理vip
        UserManager.fetchUserInfo(SingleProductVipCallback(fragment, this.sku))
    }
}
