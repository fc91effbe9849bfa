/*
 * Keeps the edit-row binding so EditAdapter can reach its radio button, label and icon.
 */
package com.quarolia.zsxc.watermark.ui

import androidx.recyclerview.widget.RecyclerView

import com.quarolia.zsxc.databinding.ItemWatermarkEditBinding

class EditItemViewHolder(val binding: ItemWatermarkEditBinding) : RecyclerView.ViewHolder(binding.root)
