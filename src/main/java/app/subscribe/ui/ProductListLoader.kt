package app.subscribe.ui

import androidx.lifecycle.viewModelScope
import app.ui.ProductResultLambda
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class ProductListLoader(
    private val viewModel: MultProductViewModel
) : (List<ProductEntity>?) -> Unit {
    override fun invoke(productList: List<ProductEntity>?) {
        // Runs ProductResultLambda with the list and view model in the view model's scope, on the
        // main thread; a failure in it is dropped.
        viewModel.viewModelScope.launch(CoroutineErrorHandler2().plus(Dispatchers.Main)) {
            ProductResultLambda(productList, viewModel)
        }
    }
}
