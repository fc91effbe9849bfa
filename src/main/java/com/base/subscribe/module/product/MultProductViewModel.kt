/*
 * Holds the product list for the multi-product screen and publishes the chosen product through a
 * StateFlow. Products are filled in elsewhere, then selectDefaultProduct picks one, may flag it as
 * default, and emits it as a ProductEntityResult. Observers collect selectedProductFlow, the
 * read-only view of selectedProductState.
 */
package com.base.subscribe.module.product

import androidx.lifecycle.ViewModel
import app.subscribe.ui.Logger2
import app.subscribe.ui.MultProductAction
import app.subscribe.ui.ProductEntityResult
import com.base.subscribe.bean.ProductEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MultProductViewModel: ViewModel()  {
    val products = ArrayList<ProductEntity>()

    /**
     * Starts at null, so collectors see null until a selection is emitted.
     */
    val selectedProductState = MutableStateFlow<MultProductAction?>(null)
    val selectedProductFlow: StateFlow<MultProductAction?> = selectedProductState.asStateFlow()

    fun findDefaultSelectedProduct(): ProductEntity? {
        // Returns the first flagged product, which can differ from the one selectDefaultProduct
        // emits when several are flagged.
        return products.firstOrNull { item -> item.isDefaultSelected }
    }

    companion object {
        /** Marks the end of a product request, whatever its outcome. */
        @JvmStatic
        fun finishRequest(viewModel: MultProductViewModel) {
            Logger2.d("MultProductViewModel", "request finished, products = " + viewModel.products.size)
        }

        @JvmStatic
        fun selectDefaultProduct(viewModel: MultProductViewModel) {
            val productList = viewModel.products
            val productEntity = if (productList.isNotEmpty()) {
                val defaultList = productList.filter { item -> item.isDefaultSelected }
                if (defaultList.isNotEmpty()) {
                    // The last default product with a subscription interval wins
                    defaultList.lastOrNull { item -> (item.external?.interval ?: 0) > 0 } ?: defaultList.first()
                } else {
                    productList.first().apply {
                        this.isDefaultSelected = true
                    }
                }
            } else {
                null
            }

            viewModel.selectedProductState.value = ProductEntityResult(productEntity)
        }

    }
}
