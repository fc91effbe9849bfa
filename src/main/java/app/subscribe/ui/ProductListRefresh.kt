/*
 * Rebuilds the fragment's product list: a layout manager made for the given products replaces the
 * old one, then the adapter is reattached.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

class ProductListRefresh(
    private val fragment: MultProductFragment,
    private val productList: List<ProductEntity>
) : () -> Unit {
    override fun invoke() = with(fragment) {
        val layoutManager = createLayoutManager(productList)
        viewBinding.recyclerView.layoutManager = layoutManager
        // Clearing the adapter before setting the same one again makes RecyclerView drop and
        // rebind all item views.
        viewBinding.recyclerView.adapter = null
        viewBinding.recyclerView.adapter = productAdapter
    }
}
