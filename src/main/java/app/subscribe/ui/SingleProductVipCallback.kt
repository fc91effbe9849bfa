/*
 * Receives the refreshed user after a single-product purchase. It hides the loading dialog and
 * logs the VIP state. Only a VIP user on a fragment still attached to an activity gets the success
 * toast and a success dialog, whose callback finishes the activity. The sku given at construction
 * decides between the forever dialog and the auto-renewal dialog.
 */
package app.subscribe.ui

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.tools.pay.entity.Sku

internal class SingleProductVipCallback(private val fragment: SingleProductFragment, private val sku: Sku) : Function1<UserInfo?, Unit> {
    override fun invoke(userInfo: UserInfo?) {  // 订单成功，刷新用户
        fragment.dismissLoading()
        AppLog2.debug("SingleProductFragment", "vip状态:" + userInfo?.isVip)
        // For a null or non-VIP user, only the loading dialog is dismissed and the screen stays
        // open. The isAdded and activity checks keep the toast and dialog off a detached fragment.
        if (userInfo?.isVip == true && fragment.isAdded && fragment.activity != null) {
            Toast.makeText(fragment.activity, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            //区分一下当前是否是自动续费
            if (PaySdkManager.isForeverVipSku(sku)) {
                val foreverVipBuySuccessDialog = ForeverVipBuySuccessDialog.newInstance()
                foreverVipBuySuccessDialog.showDialog(fragment.parentFragmentManager) {
                    fragment.activity?.finish()
                }
            } else {
                //自动续费
                val autoRenewalVipBuySuccessDialog = AutoRenewalVipBuySuccessDialog.newInstance()
                autoRenewalVipBuySuccessDialog.showDialog(fragment.parentFragmentManager) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
