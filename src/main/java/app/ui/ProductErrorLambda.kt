/*
 * Ends the pending product request, then emits BooleanResult(true) as the selected-product state.
 */
package app.ui

import com.base.subscribe.module.product.MultProductViewModel
import app.subscribe.ui.BooleanResult

suspend fun ProductErrorLambda(viewModel: MultProductViewModel) {
    MultProductViewModel.finishRequest(viewModel)
    viewModel.selectedProductState.value = BooleanResult(true)
}
