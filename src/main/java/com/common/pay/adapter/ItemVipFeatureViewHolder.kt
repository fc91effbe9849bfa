/*
 * Wraps a VIP feature row's view binding for the feature adapter to fill.
 */
package com.common.pay.adapter

import androidx.recyclerview.widget.RecyclerView

import com.common.pay.databinding.ItemSubPageVipFeatureLayoutBinding

class ItemVipFeatureViewHolder(val binding: ItemSubPageVipFeatureLayoutBinding) : RecyclerView.ViewHolder(binding.root)
