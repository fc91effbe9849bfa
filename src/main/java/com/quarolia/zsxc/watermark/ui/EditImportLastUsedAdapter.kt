/*
 * Shows one fixed row labelled with the last_used string. Its click goes through a ClickDispatcher
 * that is given code 6 and this adapter.
 */
package com.quarolia.zsxc.watermark.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.watermark.edit.ImportLastDataClick
import app.watermark.model.WatermarkData

import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemWatermarkEditCutomTemplateBinding

import ui.listeners.ClickDispatcher

class EditImportLastUsedAdapter(val onImportLastUsed: ImportLastDataClick) : RecyclerView.Adapter<EditImportLastUsedAdapter.ViewHolder>() {
    var lastUsedItem: WatermarkData? = null

    inner class ViewHolder(val binding: ItemWatermarkEditCutomTemplateBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder when the holder is built, not on each bind.
            binding.root.setOnClickListener(ClickDispatcher(6, this@EditImportLastUsedAdapter))
        }
    }

    override fun getItemCount(): Int {
        // The count is always one, and lastUsedItem, null or not, does not change it.
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding ignores both position and lastUsedItem, so the label is the same every time.
        holder.binding.subtitleText.setText(R.string.last_used)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWatermarkEditCutomTemplateBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }
}
