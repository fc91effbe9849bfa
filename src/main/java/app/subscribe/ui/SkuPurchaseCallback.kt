/*
 * Ignores the Sku it receives and passes a VipPaySuccessAction, built from the stored index,
 * entity, fragment and sku, to UserManager.fetchUserInfo.
 */
package app.subscribe.ui

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku

class SkuPurchaseCallback(
    private val index: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (Sku) -> Unit {
    override fun invoke(it: Sku) {
        UserManager.fetchUserInfo(VipPaySuccessAction(index, entity, fragment, sku))
    }
}
