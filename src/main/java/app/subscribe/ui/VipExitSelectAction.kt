package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * Ticks the dialog's agreement checkbox first, then starts payment for the dialog's selected
 * product on the pay channel of the given entity's SKU.
 */
class VipExitSelectAction(
    val dialog: VipExitDetainmentDialog,
    val entity: ProductEntity,
) : () -> Unit {

    override fun invoke() {
        dialog.binding.cbAgreement.isChecked = true
        dialog.startPay(
            dialog.selectedProduct, entity.sku.payChannel
        )
    }
}
