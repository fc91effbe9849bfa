/*
 * Binds each Photos record to a row showing the member's nickname, circular avatar, optional
 * location and a shortened timestamp, plus a horizontal inner list of that record's photos. Each
 * view holder lazily creates its view binding and one spacing decoration, both reused every time
 * the holder is rebound. Clicks in the inner list are routed through a handler that carries the
 * outer row position. The caller fills items and must notify the adapter itself after changing it.
 */
package com.quarolia.zsxc.team.mine

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemRecordBinding
import com.quarolia.zsxc.team.PhotoList
import com.quarolia.zsxc.team.Photos

import java.text.SimpleDateFormat
import java.util.Date

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import com.bumptech.glide.request.RequestOptions

class PhotoRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((Int, List<PhotoList>) -> Unit)? = null

    val items = ArrayList<Photos>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder0: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PhotoHolder instances, so this cast cannot fail.
        holder0 as PhotoHolder
        val item = items[position]

        // Forwards clicks on the inner photo list together with this row's position
        var l = PhotoItemClickHandler(
            this, position
        )

        holder0.binding.apply {
            name.text = item.memberInfo?.teamNickname
            location.text = item.location
            // Both branches set visibility because a recycled row may still be hidden from an
            // earlier empty location.
            if(item.location.isEmpty()){
                location.visibility = View.GONE
                locationIcon.visibility = View.GONE
            }else{
                location.visibility = View.VISIBLE
                locationIcon.visibility = View.VISIBLE
            }

            // The comparisons below expect item.formattedDate to use this same yyyy/MM/dd pattern.
            val sdf = SimpleDateFormat("yyyy/MM/dd")
            val currentDate = sdf.format(Date(System.currentTimeMillis()))

            // Today: time only; same year: month/day and time; otherwise full date and time
            var text = "${item.formattedDate} ${item.time}"
            if(currentDate == item.formattedDate){
                text = item.time
            }else if(currentDate.split("/")[0] == item.formattedDate.split("/")[0]){
                text = "${item.formattedDate.substring(item.formattedDate.indexOf("/")+1)} ${item.time}"
            }

            time.text = text

            with(photoList) {
                layoutManager = LinearLayoutManager(photoList.context, RecyclerView.HORIZONTAL, false)
                // Removing before adding keeps a rebound holder from stacking the same decoration
                // twice, which would double the gap.
                holder0.divider.value.let { removeItemDecoration(it); addItemDecoration(it) }
                // A new inner adapter is built on every bind, holding a copy of this item's
                // photos.
                adapter = PhotosAdapter(
                ).apply {
                    photos = item.photoList.toMutableList()
                    notifyDataSetChanged()
                    onItemClick = l
                }
            }

            // Loading into the same ImageView replaces any earlier request from a recycled row.
            Glide.with(avatar).load(item.memberInfo?.avatar).apply(RequestOptions().transform(CircleCrop())).into(avatar)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false)
        )
    }

    class PhotoHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Lazy, so the views are bound once per holder, not on every bind.
         */
        val binding by lazy {
            ItemRecordBinding.bind(itemView)
        }
        val divider = lazy {
            // A 10 px space between the photos of a row.
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // The first photo gets no offset, so space appears only between photos.
                    if (parent.getChildAdapterPosition(view) > 0) outRect.left = 10
                }
            }
        }
    }
}
