/*
 * Finishes the fragment's activity if it has one. It then reports payment success to the
 * fragment's subscription callback, if set, with a pay entity built for the fragment's selected
 * pay channel.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

class MultPaySuccessAction(private val fragment: MultProductFragment, entity: ProductEntity) :
    () -> Unit {
         private val mEntity: ProductEntity = entity
    override fun invoke() {
        fragment.activity?.finish()
        fragment.subCallback?.paySuccess(
            fragment.source,
            mEntity.createRealPayProductEntity(fragment.selectedPayChannel)
        )
    }
}
