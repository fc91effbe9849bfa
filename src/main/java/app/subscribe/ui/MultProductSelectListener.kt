/*
 * Handles a product list selection: logs the position, then forwards product, position and view
 * holder to the fragment's subscription callback when one is set. Finally it binds the product's
 * info into the fragment.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.adapter.ProductAdapter

class MultProductSelectListener(private val fragment: MultProductFragment) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(product: ProductEntity, pos: Int, viewholder: ProductAdapter.BaseProductViewHolder) {
        Logger2.info("MultProductFragment", "当前列表选中 ".plus(pos))
        fragment.subCallback?.onSelectedProductItem(
            fragment.source, product, pos, viewholder
        )
        MultProductFragment.bindProductInfo(fragment, product)
    }
}
