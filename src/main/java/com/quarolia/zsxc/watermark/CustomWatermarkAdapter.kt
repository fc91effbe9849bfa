/*
 * A RecyclerView adapter that lists custom watermark templates. Each row shows a bitmap preview
 * rendered from the template, the template's name, and either an action icon or a checkbox,
 * depending on selectionMode. Selection is kept as adapter positions in selectedPositions. Tapping
 * a checkbox toggles that position and fires onSelectionChanged. The adapter never calls notify
 * methods itself, so changing selectionMode or the set shows up only when rows are rebound. All
 * callbacks are optional, and a null callback silently ignores the event.
 */
package com.quarolia.zsxc.watermark

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import callbacks.TemplateItemClickListener
import app.watermark.callbacks.WatermarkViewFactory
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemCustomTemplateBinding
import app.watermark.entity.CustomTemplate

/**
 * 自定义模板适配器
 */
class CustomWatermarkAdapter(
    val items: List<CustomTemplate>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 自定义模板持有者
     */
    class CustomWatermarkHolder(item: View): RecyclerView.ViewHolder(item)

    /** 选元点击事件 */
    var onItemSelected: ((Int, data: CustomTemplate) -> Unit)? = null
    /** 点击事件 */
    var onItemClick: ((data: CustomTemplate) -> Unit)? = null
    /** 长按事件 */
    var onItemLongClick: ((data: CustomTemplate) -> Unit)? = null
    /** 选择列表变化 */
    var onSelectionChanged: (() -> Unit)? = null

    /** 选中项集合 */
    val selectedPositions = mutableSetOf<Int>()
    /** 是否处于选择模式 */
    var selectionMode = false

    /**
     * 切换选择状态
     */
    fun toggleSelection(position: Int) {
        // Adds a missing position or removes a present one. For example, the set {1, 3} toggled at
        // 3 becomes {1}, and toggled at 5 becomes {1, 3, 5}. Because it is a Set, a position can
        // never be stored twice.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        // Fires after both adding and removing, so listeners can recount the selection every time.
        onSelectionChanged?.invoke()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder keeps no binding, so the row's views are bound again on each bind.
        val binding = ItemCustomTemplateBinding.bind(holder.itemView)
        val context = holder.itemView.context
        val item = items[position]
        // If the preview fails to render, the thumbnail is cleared, and the name and
        // listeners below are still bound.
        try {
            val watermarkView = WatermarkViewFactory.createWatermarkView(context, item.toWatermarkInfo())
            val bitmap = WatermarkViewFactory.renderBitmap(watermarkView)
            binding.thumbImage.setImageBitmap(bitmap)
        } catch (ignored: Exception) {
            // 预览生成失败时清除缩略图
            binding.thumbImage.setImageDrawable(null)
        }
        binding.nameText.text = item.name
        // 切换选择模式显示
        if (selectionMode) {
            // In selection mode the checkbox replaces the action icon, and its checked state
            // mirrors selectedPositions for this row.
            binding.selectBox.isVisible = true
            binding.actionImage.isVisible = false
            // 更新选择状态
            binding.selectBox.isChecked = selectedPositions.contains(position)
        } else {
            binding.selectBox.isVisible = false
            binding.actionImage.isVisible = true
            // Rows are recycled, so this clears a check left from an earlier bind while in
            // selection mode.
            binding.selectBox.isChecked = false
        }
        // 绑定点击事件
        binding.root.setOnClickListener(TemplateItemClickListener(this, position, binding, item))
        // Returning true consumes the long press, so a normal click is not also delivered.
        binding.root.setOnLongClickListener {
            onItemLongClick?.invoke(item)
            true
        }
        // 添加选择监听
        binding.actionImage.setOnClickListener {
            // The position captured at bind time is passed on. It stays correct only while the
            // list is not reordered without a rebind.
            onItemSelected?.invoke(position, item)
        }
        // 绑定选择事件
        binding.selectBox.setOnClickListener {
            toggleSelection(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No parent is passed, so layout params on the XML root are not applied to the row.
        val view = View.inflate(parent.context, R.layout.item_custom_template, null)
        val viewHolder = CustomWatermarkHolder(view)
        return viewHolder
    }
}
