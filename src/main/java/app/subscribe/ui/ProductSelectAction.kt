/*
 * Selects a product on the fragment: the checkbox is ticked, then payment is requested for the
 * entity using the channel selected at that moment.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

class ProductSelectAction(
    private val fragment: MultProductFragment,
    private val entity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            viewBinding.checkBox.isChecked = true
            val channel = selectedPayChannel
            requestPay(entity, channel)
        }
    }
}
