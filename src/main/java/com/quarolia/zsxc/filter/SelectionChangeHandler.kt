package com.quarolia.zsxc.filter

import glfilter.FilterType

/** Moves the adapter's selection to the clicked filter and forwards the click. */
internal class SelectionChangeHandler(
    private val adapter: FilterSelectorView.FilterAdapter
) : (Int, FilterType) -> Unit {
    override fun invoke(adapterPosition: Int, selectedType: FilterType) {
        adapter.selectedType = selectedType
        // The old row is refreshed before selectedPosition is overwritten; after that, the old
        // position would be lost.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.notifyItemChanged(adapterPosition)
        adapter.selectedPosition = adapterPosition
        adapter.onItemClick?.invoke(adapterPosition, selectedType)
    }
}
