/*
 * MultProductAction subtype that carries a list of product entities.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity

class ProductListState(
    val products: java.util.ArrayList<ProductEntity>
) : MultProductAction()
