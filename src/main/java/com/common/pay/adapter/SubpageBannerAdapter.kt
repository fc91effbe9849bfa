/*
 * Binds a banner of drawable resource ids: bindItem loads the id at each position into the item
 * image through Glide, and getRealCount reports the list size to the banner base class.
 */
package com.common.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.databinding.LayoutSubBannerItemBinding
import com.lib.banner.BannerAdapter

class SubpageBannerAdapter(val mList: List<Int>) : BannerAdapter<RecyclerView.ViewHolder>() {
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BannerViewHolder; any other
        // holder type would throw ClassCastException here.
        holder as BannerViewHolder
        val item = mList[position]
        Glide.with(holder.itemView.context)
            .load(item)
            .into(holder.binding.subBannerIv)
    }

    override fun getRealCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_sub_banner_item, viewGroup, false)
        return BannerViewHolder(LayoutSubBannerItemBinding.bind(itemView))
    }

    class BannerViewHolder(val binding: LayoutSubBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
