/*
 * A RecyclerView adapter that inflates one item_sub_page_vip_feature_layout cell per feature. It
 * writes the feature's toString into the cell's itemSubVipFeatureTv text, in the colour given at
 * construction. Any type works as a feature, because only toString is used.
 */
package app.ui.sub

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R

/** VIP feature grid of the expiry dialog: one named feature per cell, in the given text colour. */
class FeatureAdapter(private val features: List<Any>, private val textColor: Int) : RecyclerView.Adapter<FeatureAdapter.Holder>() {
    override fun getItemCount(): Int = features.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_page_vip_feature_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = features[position].toString()
        holder.name.setTextColor(textColor)
    }

    class Holder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        /**
         * If the cell lacks this id, the non-null TextView type makes holder creation throw a
         * NullPointerException.
         */
        val name: TextView = view.findViewById(R.id.itemSubVipFeatureTv)
    }
}
