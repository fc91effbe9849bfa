/*
 * A RecyclerView adapter for built-in watermarks. Each row shows the item's image resource and its
 * name string resource, and a row click goes to MarkItemClickListener with the adapter and the
 * item. The image and text views are found by two fixed numeric view IDs through ViewBindings. If
 * either view is absent, binding throws a NullPointerException that names the missing resource.
 */
package com.quarolia.zsxc.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.watermark.callbacks.MarkItemClickListener
import app.watermark.callbacks.Watermark
import com.quarolia.zsxc.R

/**
 * 水印适配器
 */
class MarkListAdapter(val items: List<Watermark>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 持有者
     */
    class WatermarkHolder(item: View): RecyclerView.ViewHolder(item)

    /** 点击事件 */
    var onItemClick: ((data: Watermark) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // 记录缺失的视图ID，用于报错
        var missingId = 2131362360
        val image = ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131362360)
        if (image != null) {
            missingId = 2131363765
            val textView: TextView? = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363765)
            if (textView != null) {
                // The row root must be a ConstraintLayout, or this cast throws.
                val root: View = itemView as ConstraintLayout
                val context = holder.itemView.context
                val item = items[position]
                image.setImageResource(item.image)
                // item.name holds a string resource ID, not text.
                textView.text = context.getString(item.name)
                root.setOnClickListener(MarkItemClickListener(this, item))
                return
            }
        }
        // This is reached only when one of the two lookups returned null.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(parent.context, R.layout.item_mark_list, null)
        val viewHolder = WatermarkHolder(view)
        return viewHolder
    }
}
