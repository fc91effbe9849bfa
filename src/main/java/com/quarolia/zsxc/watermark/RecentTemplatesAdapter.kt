/*
 * A RecyclerView adapter for recently used watermarks. items can mix CustomTemplate entries with
 * other WatermarkData. Each row renders a bitmap preview from the item and shows a name. A custom
 * template shows its stored name; any other item shows the string resource that
 * WatermarkViewFactory.getThemeStyle returns for its type. Row clicks are handed to
 * DispatchClickListener together with this adapter and the item.
 */
package com.quarolia.zsxc.watermark

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.watermark.callbacks.WatermarkViewFactory
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemRecentTemplateBinding
import app.listener.DispatchClickListener
import app.watermark.entity.CustomTemplate
import app.watermark.model.WatermarkData

// 定义适配器
class RecentTemplatesAdapter(
    val items: ArrayList<WatermarkData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 最近使用模板持有者
     */
    class RecentTemplateViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    /** 点击事件 */
    var onItemClick: ((data: WatermarkData) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = ItemRecentTemplateBinding.bind(holder.itemView)
        val context = holder.itemView.context
        val item = items[position]
        // If the preview fails to render, the thumbnail is cleared, and the name and click
        // listener are still bound.
        try {
            val watermarkView = WatermarkViewFactory.createWatermarkView(context, item.toWatermarkInfo())
            val bitmap = WatermarkViewFactory.renderBitmap(watermarkView)
            binding.thumbImage.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // The failure is logged as a warning with its exception, and then the stale thumbnail
            // from a recycled row is cleared.
            Log.w("RecentTemplatesAdapter", "Failed to render template preview", e)
            binding.thumbImage.setImageDrawable(null)
        }
        // A CustomTemplate shows the name it stores. Any other item is named by its type, looked
        // up as a string resource.
        binding.templateName.text = if (item is CustomTemplate) {
            item.name
        } else {
            context.getString(WatermarkViewFactory.getThemeStyle(item.type))
        }
        binding.root.setOnClickListener(DispatchClickListener(2, this@RecentTemplatesAdapter, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No parent is passed, so layout params on the XML root are not applied to the row.
        val view = View.inflate(parent.context, R.layout.item_recent_template, null)
        val viewHolder = RecentTemplateViewHolder(view)
        return viewHolder
    }
}
