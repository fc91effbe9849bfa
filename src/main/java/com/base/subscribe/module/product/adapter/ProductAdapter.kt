/*
 * Shows a multi-product page's products in one item layout, optionally restyled by the theme
 * config, and tracks the selected product. Every tap reports through onClickProductCallback. Only
 * a tap on a different product changes the selection, redraws every row and reports through
 * onSelectProductCallback. At construction it posts AdapterResetRunnable on the main looper for
 * the earliest countdown end still ahead; cancelTimer removes that pending post.
 */
package com.base.subscribe.module.product.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import app.subscribe.ui.AdapterResetRunnable

// 多商品页的商品列表：点击即选中，选中项变化时通知页面
class ProductAdapter(
    private val products: List<ProductEntity>,
    private val styleConfig: AutoRenewalCallback?,
    private val useDefaultLayout: Boolean
) : RecyclerView.Adapter<ProductAdapter.BaseProductViewHolder>() {
    var mSelectProduct: ProductEntity? = null
    var onClickProductCallback: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    var onSelectProductCallback: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    var resetAdapterCallback: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val resetRunnable = AdapterResetRunnable(this)

    init {
        // When the first running countdown of a product ends, the page rebuilds its list.
        val now = System.currentTimeMillis()
        // A product counts only if its interval is positive and a start time is stored for its
        // timer tag; its end is that start plus interval hours.
        val ends = products.mapNotNull { product ->
            val interval = product.external?.interval ?: 0
            var end: Long? = null
            if (interval > 0) PaySdkManager.getTimerTag(product.sku, PaySdkManager.PAGE_MULTIPLE) { tag ->
                val start = ProductDownTimeManager.getStartTime(tag)
                // For example, start S with interval 2 ends at S + 7,200,000 ms.
                if (start != -1L) end = start + interval * 3600000L
            }
            // Ends already past are dropped, so an expired countdown does not set off an immediate
            // reset.
            end?.takeIf { it > now }
        }
        // For example, ends 10 minutes and 3 hours from now post the runnable 600,000 ms later;
        // with no running countdown nothing is posted.
        ends.minOrNull()?.let { handler.postDelayed(resetRunnable, it - now) }
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_product_item, parent, false)
        // itemBackground is a drawable resource id, set once when each row view is created.
        styleConfig?.let { view.setBackgroundResource(it.itemBackground) }
        return BaseProductViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        val product = products[position]
        val sku = product.sku
        // ProductEntity has no equals of its own, so only the same instance as mSelectProduct is
        // marked selected.
        holder.itemView.isSelected = product == mSelectProduct
        holder.name.text = sku.name
        holder.describe.text = sku.detail
        val symbol = holder.itemView.context.getString(R.string.pay_str_sub_money_symbol)
        PaySdkManager.getShowPrice(sku) { holder.price.text = symbol + it }
        holder.script.text = product.external?.btnTag
        // A missing or blank tag hides the badge view.
        holder.script.visibility = if (product.external?.btnTag.isNullOrBlank()) View.GONE else View.VISIBLE
        styleConfig?.itemTitleColor?.let { holder.name.setTextColor(it) }
        styleConfig?.itemDescribeColor?.let { holder.describe.setTextColor(it) }
        styleConfig?.itemPriceColor?.let { holder.price.setTextColor(it) }
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // A row being removed reports NO_POSITION, and the tap is then ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // The click is reported before the selection check, so tapping the product already
            // selected still notifies.
            onClickProductCallback?.invoke(products[pos], pos, holder)
            if (products[pos] != mSelectProduct) {
                mSelectProduct = products[pos]
                // The whole list is redrawn because both the old and the new selected rows change
                // their state.
                notifyDataSetChanged()
                onSelectProductCallback?.invoke(products[pos], pos, holder)
            }
        }
    }

    /** 商品倒计时随页面视图结束 */
    fun cancelTimer() {
        // Removes the pending reset so it does not run after the page has dropped this list.
        handler.removeCallbacks(resetRunnable)
    }

    open class BaseProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sub_custom_name)
        val price: TextView = view.findViewById(R.id.sub_price)
        val describe: TextView = view.findViewById(R.id.sub_custom_describe)
        val script: TextView = view.findViewById(R.id.sub_custom_script)
    }
}
