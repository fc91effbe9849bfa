/*
 * Feeds a banner with goods entries. Each item view is inflated from the goods layout, and its
 * four child views are looked up by id and wrapped into a binding held by BannerViewHolder. Each
 * bind then fills those views from the bean at that position. The list passed to the constructor
 * is the only data source, read by both the count and the bind step.
 */
package com.common.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.bean.UerGoodBean
import com.common.pay.databinding.ItemSubPageGoodLayoutBinding
import com.google.android.material.imageview.ShapeableImageView
import com.lib.banner.BannerAdapter

class SubPageGoodAdapter(private val goods: List<UerGoodBean>) : BannerAdapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sub_page_good_layout, parent, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.itemSubPageGoodIvHeader
        // Views are checked in order: header, star, message, name. The first one missing ends the
        // chain, and its id is the one named in the exception.
        val header = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
        if (header != null) {
            id = R.id.itemSubPageGoodIvStar
            val star = ViewBindings.findChildViewById<ImageView>(view, id)
            if (star != null) {
                id = R.id.itemSubPageGoodTvMsg
                val msg = ViewBindings.findChildViewById<TextView>(view, id)
                if (msg != null) {
                    id = R.id.itemSubPageGoodTvName
                    val name = ViewBindings.findChildViewById<TextView>(view, id)
                    if (name != null) {
                        return BannerViewHolder(
                            ItemSubPageGoodLayoutBinding(
                                view as ConstraintLayout,
                                header,
                                star,
                                msg,
                                name
                            )
                        )
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, so a layout without all four ids
        // throws here instead of returning a holder.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun getRealCount(): Int {
        return goods.size
    }

    /**
     * position indexes goods directly, so it must lie in 0 until getRealCount(). The cast assumes
     * the holder came from onCreateViewHolder above.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BannerViewHolder
        val uerGoodBean = goods[position]
        viewHolder.binding.apply {
            val context = root.context
            // The bean's header, name and msg are resource ids: header becomes the background, and
            // name and msg are resolved to strings.
            itemSubPageGoodIvHeader.setBackgroundResource(uerGoodBean.header)
            itemSubPageGoodTvName.text = context.getString(uerGoodBean.name)
            itemSubPageGoodTvMsg.text = context.getString(uerGoodBean.msg)
            // The star image is the same drawable for every item, whatever the bean holds.
            Glide.with(context).load(R.drawable.ic_sub_page_star)
                .into(itemSubPageGoodIvStar)
        }
    }

    class BannerViewHolder(val binding: ItemSubPageGoodLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
