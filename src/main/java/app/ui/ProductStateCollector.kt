/*
 * Applies each MultProductAction from the view model to a MultProductFragment's views. A
 * ProductListState either hides the option views when it is empty or rebuilds the RecyclerView's
 * layout manager, spacing decoration and adapter. A ProductEntityResult binds that product's info.
 * A BooleanResult shows the network state, held back so that loading stays visible at least one
 * second after function.lastClickTime. Other actions, including null, are ignored.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.subscribe.ui.BooleanResult
import app.subscribe.ui.CoroutineErrorHandler2
import app.subscribe.ui.MultProductAction
import app.subscribe.ui.MultProductSelectListener
import app.subscribe.ui.ProductClickLambda
import app.subscribe.ui.ProductEntityResult
import app.subscribe.ui.ProductListRefresh
import app.subscribe.ui.ProductListState
import app.subscribe.ui.ThemeBackgroundHolder
import app.subscribe.ui.ThemedDrawableHolder
import app.ui.sub.GridItemDecoration
import app.ui.sub.ItemGapDecoration
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.adapter.ProductAdapter
import app.util.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductStateCollector(private val function: MultProductFragment) :
    FlowCollector<MultProductAction?> {
    override suspend fun emit(value: MultProductAction?) {
        val action = value
        if (action is ProductListState) {
            MultProductFragment.showNetworkState(function, false)
            val skuItems = action.products
            function.hideLoading()
            // An empty list hides the options layout, option group and loading animation, and no
            // adapter is set.
            if (skuItems.isEmpty()) {
                function.viewBinding.optionsLayout.setVisibility(View.GONE)
                function.viewBinding.optionGroup.setVisibility(View.GONE)
                function.viewBinding.loadingAnimation.setVisibility(View.GONE)
            } else {
                val recyclerView: RecyclerView = function.viewBinding.recyclerView
                // The fragment picks the layout manager from the items, and the decoration below
                // is chosen by reading back its actual type.
                recyclerView.layoutManager = function.createLayoutManager(skuItems)
                val layoutManager: RecyclerView.LayoutManager? =
                    recyclerView.layoutManager
                val itemDecoration: RecyclerView.ItemDecoration
                if (layoutManager is GridLayoutManager) {
                    val context: Context = recyclerView.context
                    val backgroundHolder = ThemeBackgroundHolder(context)
                    val humValue: Int = 6
                    // Both decoration branches pass the same size 6 through AppHelpers.dp2px and use a
                    // transparent fill.
                    backgroundHolder.sizeUnit = AppHelpers.dp2px(humValue)
                    val colorId: Int = R.color.transparent
                    backgroundHolder.backgroundDrawable = ColorDrawable(
                        SubInitManager.appContext.getColor(colorId)
                    )
                    itemDecoration = GridItemDecoration(backgroundHolder)
                } else {
                    val context: Context = recyclerView.context
                    val drawableHolder = ThemedDrawableHolder(context)
                    drawableHolder.mode = 0
                    val humValue2: Int = 6
                    drawableHolder.cornerRadius = AppHelpers.dp2px(humValue2)
                    val colorId2: Int = R.color.transparent
                    drawableHolder.placeholderDrawable = ColorDrawable(
                        SubInitManager.appContext.getColor(colorId2)
                    )
                    itemDecoration = ItemGapDecoration(drawableHolder)
                }
                // This runs on every non-empty list emission, and each run replaces this decoration
                // and builds a new adapter.
                for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                    val existing = recyclerView.getItemDecorationAt(i)
                    // Only these two decoration classes are removed, so other decorations stay.
                    // Walking from the last index down keeps the indices still to visit valid
                    // after each removal.
                    if (existing is GridItemDecoration || existing is ItemGapDecoration) {
                        recyclerView.removeItemDecorationAt(i)
                    }
                }
                recyclerView.addItemDecoration(itemDecoration)
                val adapter: ProductAdapter =
                    ProductAdapter(
                        skuItems,
                        function.styleConfig,
                        function.useDefaultLayout
                    )
                // The initial selection comes from the view model rather than from the items list,
                // and it is set before the adapter is attached.
                val findDefaultSelectedProduct =
                    function.viewModel.findDefaultSelectedProduct()
                adapter.mSelectProduct = findDefaultSelectedProduct
                function.productAdapter = adapter
                adapter.onClickProductCallback = ProductClickLambda(function)
                adapter.onSelectProductCallback = MultProductSelectListener(function)
                // The refresh callback captures this emission's skuItems.
                adapter.resetAdapterCallback = ProductListRefresh(function, skuItems)
                // The adapter is attached last, so its selection and callbacks are already in
                // place when rows first bind.
                recyclerView.adapter = adapter
            }
        } else if (action is ProductEntityResult) {
            MultProductFragment.bindProductInfo(function, action.productEntity)
        } else if (action is BooleanResult) {
            val elapsedMillis: Long =
                System.currentTimeMillis() - function.lastClickTime
            // Example: a click 300 ms ago gives delayMillis 700, so the state appears 700 ms
            // later; at 1500 ms it appears at once; at exactly 1000 ms the delayed path runs with
            // a delay of 0.
            val delayMillis: Long = 1000 - elapsedMillis
            if (elapsedMillis > 1000) {
                function.hideLoading()
                MultProductFragment.showNetworkState(function, action.value)
            } else {
                // Keep the loading state visible for at least one second
                ProcessLifecycleOwner.get().lifecycleScope.launch(CoroutineErrorHandler2().plus(Dispatchers.Main)) {
                    // This runs in ProcessLifecycleOwner's scope on Main, so cancelling this
                    // collection does not cancel the wait.
                    productLoadCoroutine(delayMillis, function, action)
                }
            }
        }
    }
}
