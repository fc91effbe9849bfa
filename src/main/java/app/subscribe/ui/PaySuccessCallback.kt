/*
 * Finishes the host activity, then passes the fragment's source and a pay entity built for the
 * selected pay channel to subCallback.paySuccess, if a callback is set.
 */
package app.subscribe.ui

import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

class PaySuccessCallback(
    val fragment: MultProductFragment,
    val entity: ProductEntity,
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
        fragment.subCallback?.paySuccess(
            fragment.source, entity.createRealPayProductEntity(
                fragment.selectedPayChannel
            )
        )
    }
}
