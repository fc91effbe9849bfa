package com.base.subscribe.base.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

/**
 * Product list of a pay page (page = the skuAll page key). A tap selects the product; the price view
 * (id sub_price) gets the money symbol and the price before the subclass styles it.
 */
abstract class SubBaseProductAdapter(val page: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val products = ArrayList<ProductEntity>()

    var mSelectProduct: ProductEntity? = null

    var onSelectChanged: ((ProductEntity, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ProductEntity>) {
        products.clear()
        products.addAll(list)
        mSelectProduct = list.firstOrNull { it.isDefaultSelected } ?: list.firstOrNull()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        holder.itemView.isSelected = product == mSelectProduct
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
        if (holder is BaseViewHolder) {
            PaySdkManager.getOriginalPrice(product.sku) {
                holder.tvProductPrice?.text = holder.itemView.context.getString(R.string.pay_str_sub_money_symbol) + it
            }
            holder.onProductBound(product)
        }
    }

    private fun select(position: Int) {
        val product = products.getOrNull(position) ?: return
        if (product == mSelectProduct) return
        val old = products.indexOf(mSelectProduct)
        mSelectProduct = product
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
        onSelectChanged?.invoke(product, position)
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProductPrice: TextView? = view.findViewById(R.id.sub_price)

        open fun onProductBound(product: ProductEntity) {}
    }
}
