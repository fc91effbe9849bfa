package app.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductViewModel
import app.subscribe.ui.BooleanResult
import app.subscribe.ui.Logger2
import app.subscribe.ui.ProductListState
import kotlinx.coroutines.delay

suspend fun ProductResultLambda(
    skuList: List<ProductEntity>?,
    viewModel: MultProductViewModel,
) {
    // Products are appended, not replaced, so a repeated success adds to the earlier list.
    if (skuList != null) {
        viewModel.products.addAll(skuList)
        // StateFlow keeps only the latest value. The short pauses let the collector see
        // BooleanResult(false) before ProductListState replaces it.
        delay(10)
        Logger2.d(
            "MultProductViewModel", "onResult() skuList = " + skuList.size
        )
        viewModel.selectedProductState.value = BooleanResult(false)
        MultProductViewModel.finishRequest(viewModel)
        delay(10)
        // The default product is picked, and marked in the list, before the list is shown, so the
        // page's price, channels and protocol text follow it and the list opens on it.
        MultProductViewModel.selectDefaultProduct(viewModel)
        delay(10)
        viewModel.selectedProductState.value = ProductListState(viewModel.products)
    } else {
        MultProductViewModel.finishRequest(viewModel)
        viewModel.selectedProductState.value = BooleanResult(true)
    }
}
