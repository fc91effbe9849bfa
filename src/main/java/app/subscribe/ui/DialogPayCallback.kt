/*
 * Runs when an order placed from the subscribe dialog succeeds. It ignores the purchased Sku and
 * asks UserManager to refresh the user, passing the dialog's position, product and dialog on to
 * SubDialogFetchCallback.
 */
package app.subscribe.ui

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.SubDialogFetchCallback
import com.tools.pay.entity.Sku

internal class DialogPayCallback(
    private val position: Int,
    private val entity: ProductEntity,
    private val dialog: BaseSubDialog
) : Function1<Sku, Unit> {
    override fun invoke(sku: Sku) {  // 订单成功，刷新用户
        UserManager.fetchUserInfo(
            SubDialogFetchCallback(position, entity, dialog)
        )
    }
}
