package app.subscribe.ui

import app.coroutine.CoroutineLauncher
import app.dispatch.DispatcherProvider
import app.scope.DispatcherHolder
import app.ui.ProductResultLambda
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductViewModel

public class ProductListLoader(
    private val viewModel: MultProductViewModel
) : (List<ProductEntity?>) -> Unit {
    override fun invoke(productList: List<ProductEntity?>) {
        // Runs ProductResultLambda with the list and view model in DispatcherHolder.scope.
        // CoroutineErrorHandler is combined with the provided dispatcher.
        CoroutineLauncher.launch(
            DispatcherHolder.scope,
            CoroutineErrorHandler(null).plus(DispatcherProvider.dispatcher),
            block = ProductResultLambda(null, productList, viewModel)
        )
    }
}
