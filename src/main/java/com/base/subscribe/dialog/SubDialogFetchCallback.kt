/*
 * Called with the refreshed user after a payment in a dialog. Whatever user arrives, even null, it
 * reports success for the paid product and closes the dialog.
 */
package com.base.subscribe.dialog

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo

// 弹窗内支付成功、用户信息刷新后：通知回调并关闭弹窗
class SubDialogFetchCallback(
    private val position: Int,
    private val entity: ProductEntity,
    private val dialog: BaseSubDialog
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        dialog.callback?.paySuccess(entity)
        BaseSubDialog.safeDismiss(dialog)
    }
}
