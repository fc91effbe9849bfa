/*
 * Handles a paid order once user info has been fetched again. Only a non-null, VIP result counts
 * as success. On success it hides the loading, shows a toast, saves the pay channel, requests the
 * sku's show price with a no-op callback and shows the success dialog. Otherwise the subscription
 * callback, if set, gets payFailed with code -1.
 */
package app.subscribe.ui

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.MultProductFragment
import app.util.AppHelpers
import com.tools.pay.entity.Sku

class VipPaySuccessAction(
    private val payChannel: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        if (info != null && info.isVip) {
            // hideLoading dismisses the loading dialog only while it shows.
            fragment.hideLoading()
            Toast.makeText(fragment.context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            AppHelpers.saveLastPayChannel(payChannel)
            PaySdkManager.getShowPrice(sku, NoOpStringCallback)
            MultProductFragment.showSuccessDialog(fragment, entity)
        } else {
            Logger2.info("MultProductFragment", "pay() 支付成功，但是查询User信息却不是Vip")
            fragment.subCallback?.payFailed(
                fragment.source,
                entity.createRealPayProductEntity(payChannel),
                -1,
                "pay() 支付成功，但是查询User信息却不是Vip"
            )
        }
    }
}
