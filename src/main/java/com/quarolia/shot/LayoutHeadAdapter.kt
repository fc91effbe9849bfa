/*
 * Shows HeadType entries in a RecyclerView and keeps track of which one is selected.
 * onCreateViewHolder inflates each cell. Binding then passes the cell its position, its entry and
 * the adapter's current selectedType; the holder highlights the cell when the ids match and
 * attaches a HeadSelectClickListener that carries the adapter's click lambda. When that lambda
 * runs, the adapter replaces selectedType, asks for the affected rows to be redrawn and then
 * reports the new type to onSelected.
 */
package com.quarolia.shot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemLayoutHeadBinding
import app.layoutconfig.HeadSelectClickListener
import shotdata.HeadType

class LayoutHeadAdapter(
    /** @param items 所有數據 */
    private val items: ArrayList<HeadType>,

    /** @param selectedType 目前選中的 Head */
    private var selectedType: HeadType,

    /** @param onSelected 當選中這個 Head 時的事件 */
    private val onSelected: ((HeadType) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class LayoutHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemLayoutHeadBinding.bind(itemView)
        companion object {
            const val NO_POSITION = 0
        }

        fun bind(
            position: Int,
            type: HeadType,
            selectedType: HeadType,
            onItemClick: (Int, HeadType) -> Unit,
        ) {
            // Highlight the current selected item.
            val isSelected = type.id == selectedType.id
            // Both the badge and the avatar get the same selected flag, so their state-based
            // drawables switch together.
            binding.badgeImage.isSelected = isSelected
            binding.avatarImage.isSelected = isSelected

            // Update cell.
            binding.nameText.text = type.label
            binding.avatarImage.setImageResource(type.iconRes)
            binding.root.setOnClickListener(
                HeadSelectClickListener(position, selectedType, type, onItemClick)
            )
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout_head, parent, false)

        return LayoutHeadViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LayoutHeadViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LayoutHeadViewHolder).bind(position, items[position], selectedType) { clickedPosition, type ->
            // Refresh the previous selection by its id, then the new one.
            notifyItemChanged(selectedType.id)
            // The field is reassigned before the clicked row is refreshed, so rebinding that row
            // compares against the new selection and draws it highlighted.
            selectedType = type
            notifyItemChanged(clickedPosition)
            // The callback runs only after the adapter's own state is updated, so listeners see
            // the new selection already applied.
            onSelected?.invoke(type)
        }
    }
}
