/*
 * Shows ColumnRow layout choices in a RecyclerView and tracks the selected one, in the same way as
 * the head list. Each bound cell compares its entry's id with selectedType to set its highlight,
 * and it gets a TypeSelectClickListener that wraps the adapter's lambda. On a click, the lambda
 * finds the old selection's position in items. It redraws that row and the clicked row, then calls
 * onSelected with the new choice.
 */
package com.quarolia.shot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemLayoutTypeBinding
import app.layoutconfig.TypeSelectClickListener
import shotdata.ColumnRow

class LayoutTypeAdapter(
    /** @param items 所有數據 */
    private val items: ArrayList<ColumnRow>,

    /** @param selectedType 目前選中的排列選項 */
    private var selectedType: ColumnRow,

    /** @param onSelected 當選中這個排列選項時的事件 */
    private val onSelected: ((ColumnRow) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    class LayoutTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemLayoutTypeBinding.bind(itemView)
        companion object {
            const val NO_POSITION = 0
        }

        fun bind(
            position: Int,
            photo: ColumnRow,
            selectedType: ColumnRow,
            onItemClick: (Int, ColumnRow) -> Unit,
        ) {
            // Highlight the current selected photo if any.
            val isSelected = photo.id == selectedType.id
            // The root and the icon both carry the selected flag, so the whole cell background and
            // the icon change state together.
            binding.root.isSelected = isSelected

            // Update cell.
            binding.nameText.text = photo.label
            binding.iconImage.apply {
                this.isSelected = isSelected
                setImageResource(photo.iconRes)
            }
            binding.root.setOnClickListener(
                TypeSelectClickListener(position, selectedType, photo, onItemClick)
            )
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout_type, parent, false)

        return LayoutTypeViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates LayoutTypeViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LayoutTypeViewHolder).bind(position, items[position], selectedType) { clickedPosition, type ->
            // Refresh the previous selection at its list position, then the new one.
            val previousPosition = items.indexOfFirst { it.id == selectedType.id }
            // indexOfFirst returns -1 when no entry shares the old selection's id. For example, if
            // the old id 7 is absent from items, no stale row is refreshed.
            if (previousPosition >= 0) notifyItemChanged(previousPosition)
            // Assigning before notifying means the clicked row rebinds with itself as the
            // selection.
            selectedType = type
            notifyItemChanged(clickedPosition)
            onSelected?.invoke(type)
        }
    }
}
