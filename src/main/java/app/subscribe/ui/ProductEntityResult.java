/*
 * A MultProductAction that carries one ProductEntity, set once at construction.
 */
package app.subscribe.ui;

import com.base.subscribe.bean.ProductEntity;

public final class ProductEntityResult extends MultProductAction {
    public final ProductEntity productEntity;

    public ProductEntityResult(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }
}
