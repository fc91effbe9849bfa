/*
 * Lists VIP features in a plain RecyclerView. Each row view is inflated, its icon and text
 * children are found by id and wrapped into a binding inside ItemVipFeatureViewHolder, and each
 * bind fills them from the bean at that position.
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
import com.common.pay.bean.VipFeatureBean
import com.common.pay.databinding.ItemSubPageVipFeatureLayoutBinding

class SubPageVipFeatureAdapter(private val vipFeatures: List<VipFeatureBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sub_page_vip_feature_layout, parent, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.itemSubVipFeatureIv
        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (icon != null) {
            id = R.id.itemSubVipFeatureTv
            val info = ViewBindings.findChildViewById<TextView>(view, id)
            if (info != null) {
                // This cast requires the layout's root to be a ConstraintLayout.
                return ItemVipFeatureViewHolder(
                    ItemSubPageVipFeatureLayoutBinding(
                        view as ConstraintLayout,
                        icon,
                        info
                    )
                )
            }
        }
        // Reached only if the icon or the text view is missing. id then names whichever lookup
        // failed first.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun getItemCount(): Int {
        return vipFeatures.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        val viewHolder = holder as ItemVipFeatureViewHolder
        val featureBean = vipFeatures[position]
        viewHolder.binding.apply {
            // info is a string resource id. icon is handed to Glide as the load source just as it
            // is.
            itemSubVipFeatureTv.text = root.context.getString(featureBean.info)
            Glide.with(viewHolder.itemView.context).load(featureBean.icon)
                .into(itemSubVipFeatureIv)
        }

    }
}
