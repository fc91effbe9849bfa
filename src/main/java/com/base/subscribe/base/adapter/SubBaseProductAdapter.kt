/*
 * Keeps a subscription page's product list and its one selected product; subclasses create the
 * rows, and rows whose holder is a BaseViewHolder also get their price and an onProductBound call.
 * setData replaces the list and picks the selection. select, also reached by tapping a row,
 * changes the selection, redraws every row and reports the product with its position. Binding
 * marks the selected row through the view's selected state.
 */
package com.base.subscribe.base.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

// 订阅页商品列表的基类：子类只提供 item 布局，选中与价格由这里处理
abstract class SubBaseProductAdapter(val page: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val products = mutableListOf<ProductEntity>()
    var mSelectProduct: ProductEntity? = null
    var onSelectProductCallback: ((ProductEntity, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ProductEntity>) {
        products.clear()
        products.addAll(list)
        // With no product flagged as default the first one is selected; an empty list leaves the
        // selection null.
        mSelectProduct = list.firstOrNull { it.isDefaultSelected } ?: list.firstOrNull()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun select(position: Int) {
        // A position outside the list is ignored, including RecyclerView.NO_POSITION (-1), which a
        // tap on a row being removed passes in.
        val product = products.getOrNull(position) ?: return
        mSelectProduct = product
        notifyDataSetChanged()
        onSelectProductCallback?.invoke(product, position)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        // ProductEntity does not override equals, so this matches only the very same instance held
        // in mSelectProduct.
        holder.itemView.isSelected = product == mSelectProduct
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
        if (holder is BaseViewHolder) {
            val symbol = holder.itemView.context.getString(R.string.pay_str_sub_money_symbol)
            PaySdkManager.getShowPrice(product.sku) { holder.tvProductPrice?.text = symbol + it }
            holder.onProductBound(product)
        }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProductPrice: TextView? = view.findViewById(R.id.sub_price)

        open fun onProductBound(product: ProductEntity) {}
    }
}
