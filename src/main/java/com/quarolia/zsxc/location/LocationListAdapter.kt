/*
 * Shows the TencentPoi entries in the mutable pois list, one title row each, and reports taps
 * through onPoiClick.
 */
package com.quarolia.zsxc.location

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.map.geolocation.TencentPoi
import com.quarolia.zsxc.databinding.ItemLocationListBinding

class LocationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onPoiClick: ((TencentPoi) -> Unit)? = null
    val pois = ArrayList<TencentPoi>()

    class LocationHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = View.inflate(
            parent.context,
            com.tools.pay.R.layout.item_location_list,
            null
        )

        return LocationHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = ItemLocationListBinding.bind(holder.itemView)
        // The divider is hidden only on the last row; with 3 POIs that is position 2. After items
        // are appended, the old last row stays without a divider until it is rebound.
        itemView.divider.visibility = if (position == itemCount - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val poi = pois[position]
        itemView.title.text = poi.name
        // The listener captures this position's POI at bind time, and a tap does nothing while
        // onPoiClick is null.
        itemView.root.setOnClickListener {
            onPoiClick?.invoke(poi)
        }
    }

    override fun getItemCount(): Int {
        return pois.size
    }
}
