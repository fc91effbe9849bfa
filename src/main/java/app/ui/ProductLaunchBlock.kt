/*
 * Fills a LambdaHolder for a MultProductViewModel: the coroutine block creates a SkuQueryLambda
 * for tag, ProductListLoader handles confirm, and ViewActionLambda with index 1 handles dismiss.
 */
package app.ui

import app.subscribe.ui.LambdaHolder
import app.subscribe.ui.ProductListLoader
import app.subscribe.ui.ViewActionLambda
import com.base.subscribe.module.product.MultProductViewModel

class ProductLaunchBlock(
    val tag: String,
    val container: MultProductViewModel,
) : Function1<LambdaHolder, Unit> {
    override fun invoke(p1: LambdaHolder) {
        // Each run of the block creates a new query object for the same tag.
        p1.coroutineBlock = { SkuQueryLambda(tag) }
        p1.onConfirm = ProductListLoader(container)
        p1.onDismiss = ViewActionLambda(1, container)
    }
}
