/*
 * Item-click callback for the product list. It logs the clicked position, then forwards the
 * source, product, position and view holder to the fragment's subscription callback.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.adapter.ProductAdapter
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ProductClickLambda(
    private val fragment: MultProductFragment
) : Lambda<Unit>(3), Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {
        ExtendLog.i("MultProductFragment", "当前列表被点击 $position")
        // When subCallback is null the click is only logged.
        fragment.subCallback?.clickProductItem(fragment.source, product, position, holder)
    }
}
