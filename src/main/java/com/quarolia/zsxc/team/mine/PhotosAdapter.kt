/*
 * Binds a list of PhotoList entries to item_photo rows, loads each url into the row image with
 * Glide, and reports taps through onItemClick with the row position.
 */
package com.quarolia.zsxc.team.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemPhotoBinding
import com.quarolia.zsxc.team.PhotoList

/**
 * Describe : 打开图片列表
 */
class PhotosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list; callers that change it must notify the adapter themselves.
     */
    var photos: MutableList<PhotoList> = mutableListOf()

    // This property can only be set in the Kotlin file within the same module.
    // 在同一module的kt文件中可设置该属性
    internal var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return RecordHolder(itemView)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates RecordHolder.
        val view = holder as RecordHolder
        val data = photos[position]
        // The callback and position are captured at bind time, so a callback set later reaches a
        // row only after that row is bound again.
        val clickListener = onItemClick
        view.binding.photoImage.setOnClickListener {
            clickListener?.invoke(position)
        }
        Glide.with(holder.binding.photoImage).load(data.url).into(holder.binding.photoImage)

    }


    internal class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound from itemView on first access.
         */
        val binding: ItemPhotoBinding by lazy { ItemPhotoBinding.bind(itemView) }
    }
}
