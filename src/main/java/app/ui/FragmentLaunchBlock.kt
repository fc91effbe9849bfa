/*
 * Fills a LambdaHolder for a SingleProductFragment: the coroutine block builds a
 * SingleSkuQueryLambda, ProductActionLambda handles confirm, and FragmentErrorCallback with index
 * 1 handles dismiss.
 */
package app.ui

import app.subscribe.ui.LambdaHolder
import app.subscribe.ui.FragmentErrorCallback
import app.subscribe.ui.ProductActionLambda
import com.base.subscribe.module.product.SingleProductFragment

class FragmentLaunchBlock(val component: SingleProductFragment) :
    Function1<LambdaHolder, Unit> {
    override fun invoke(p1: LambdaHolder) {
        // Each run of the block creates a new query object for the same fragment.
        p1.coroutineBlock = { SingleSkuQueryLambda(component) }
        p1.onConfirm = ProductActionLambda(component)
        p1.onDismiss = FragmentErrorCallback(1, component)
    }
}
