/*
 * Collects the view model's selectedProductFlow, wrapped by FlowCollectHelper, only while the
 * fragment's lifecycle is at least STARTED, and passes each value to ProductStateCollector.
 */
package app.ui

import androidx.lifecycle.flowWithLifecycle
import app.flow.FlowCollectHelper
import com.base.subscribe.module.product.MultProductFragment

suspend fun StateFlowCollectLambda(fragment: MultProductFragment) {
    val flowWithLifecycle = fragment.viewModel.selectedProductFlow.flowWithLifecycle(fragment.lifecycle)
    val wrappedFlow = FlowCollectHelper.wrap(flowWithLifecycle)
    wrappedFlow.collect(ProductStateCollector(fragment))
}
