/*
 * Shows a diffed list of WatermarkData as rows that carry each custom template's name. List
 * updates go through DiffCallback, which decides both identity and change. Each row's click is
 * wired once, when its holder is built, through TemplateItemClickListener with that holder and
 * this adapter.
 */
package com.quarolia.zsxc.watermark.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.watermark.edit.CustomTemplateItemClick
import app.watermark.edit.TemplateItemClickListener
import app.watermark.entity.CustomTemplate
import app.watermark.entity.FilterEntity
import app.watermark.model.WatermarkData

import com.quarolia.zsxc.databinding.ItemWatermarkEditCutomTemplateBinding

class EditCustomTemplateAdapter(val onClick: CustomTemplateItemClick) : ListAdapter<WatermarkData, EditCustomTemplateAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ItemWatermarkEditCutomTemplateBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(TemplateItemClickListener(this, this@EditCustomTemplateAdapter))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Only CustomTemplate entries set the subtitle, and other kinds leave the text as it was.
        if (item is CustomTemplate) {
            holder.binding.subtitleText.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWatermarkEditCutomTemplateBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    class DiffCallback : DiffUtil.ItemCallback<WatermarkData>() {
        override fun areItemsTheSame(oldItem: WatermarkData, newItem: WatermarkData): Boolean {
            // FilterEntity rows match by type and CustomTemplate rows match by id. Mixed or other
            // kinds never match, so DiffUtil treats them as removed and inserted.
            if (oldItem is FilterEntity && newItem is FilterEntity) {
                return oldItem.type == newItem.type
            } else if (oldItem is CustomTemplate && newItem is CustomTemplate) {
                return oldItem.id == newItem.id
            } else {
                return false
            }
        }

        override fun areContentsTheSame(oldItem: WatermarkData, newItem: WatermarkData): Boolean {
            // Only a template's name counts as content. A template with id 5 renamed from A to B
            // is the same item with changed content, so it is rebound. Other kinds are always
            // treated as unchanged.
            if (oldItem is CustomTemplate && newItem is CustomTemplate) {
                return oldItem.name == newItem.name
            } else {
                return true
            }
        }
    }

}
