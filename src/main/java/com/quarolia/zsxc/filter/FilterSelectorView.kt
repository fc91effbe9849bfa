/*
 * Shows a horizontal, scrollable row of filter thumbnails and tracks which filter is selected.
 * Setup inflates the layout, builds one FilterItem per entry of FilterTypes.types, attaches
 * spacing and then installs FilterAdapter. On bind, the adapter draws the icon, the name and a
 * selection mark for the item matching selectedType. It also gives each row a FilterClickListener
 * built with a SelectionChangeHandler. That handler updates selectedType and selectedPosition,
 * redraws the old and new rows, then calls the callback set through setOnItemClickListener.
 */
package com.quarolia.zsxc.filter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemFilterBinding
import app.picker.ui.DisplayUtils
import item.FilterClickListener
import item.FilterItem
import glfilter.FilterType
import label.FilterTypes

class FilterSelectorView constructor(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet, -1) {

    internal val filterRecyclerView: RecyclerView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.filter_selector_layout, this@FilterSelectorView)
        filterRecyclerView = view.findViewById<RecyclerView>(R.id.rv_filter)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val icons = resources.obtainTypedArray(R.array.list_filter_icon)
            val names = resources.getStringArray(R.array.list_filter)
            val items = ArrayList<FilterItem>()
            // Icons and names are paired with the filter types by index
            for ((index, type) in FilterTypes.types.withIndex()) {
                // An entry with no resource id yields 0 instead of failing; the names array must
                // be at least as long as the types list.
                val imageId = icons.getResourceId(index, 0)
                val name = names[index]
                items.add(FilterItem(type, imageId, name))
            }
            // The TypedArray is pooled, so it is released once all ids have been read.
            icons.recycle()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val pos = parent.getChildLayoutPosition(view)
                    // The first item gets 16dp on the left, later items 13dp, and the last item
                    // also gets 16dp on the right: with three items the left gaps read 16, 13 and
                    // 13, followed by a 16dp trailing margin.
                    outRect.left = if (pos > 0) DisplayUtils.dpToPx(this@FilterSelectorView.context, 13f) else DisplayUtils.dpToPx(this@FilterSelectorView.context, 16f)
                    if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
                        outRect.right = DisplayUtils.dpToPx(this@FilterSelectorView.context, 16f)
                    }
                }
            })
            adapter = FilterAdapter(items)
        }
    }

    /**
     * Passing null drops the callback; otherwise it runs after the adapter has moved its
     * selection.
     */
    fun setOnItemClickListener(onItemClick: ((Int, FilterType) -> Unit)?) {
        (filterRecyclerView.adapter as FilterAdapter?)?.onItemClick = onItemClick
    }

    internal class FilterAdapter(list: ArrayList<FilterItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: List<FilterItem> = list
        var selectedType = FilterType.NONE
        /**
         * Holds the row last selected so its mark can be redrawn when another row is picked; the
         * mark itself follows selectedType.
         */
        var selectedPosition = 0
        var onItemClick: ((Int, FilterType) -> Unit)? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, null)
            return FilterViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as FilterViewHolder
            val item = items[position]
            // The type read here is handed both to the drawing and to this row's click listener.
            val selectedType = selectedType
            val onSelectionsChanged = SelectionChangeHandler(this)
            updateState(holder, item, selectedType)
            updateSelection(holder, position, item, selectedType, onSelectionsChanged)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        private fun updateState(
            holder: FilterViewHolder, item: FilterItem, selectedType: FilterType
        ) {
            with(holder.binding) {
                thumbImage.setImageResource(item.iconRes)
                nameText.text = item.name
                // Only rows whose type equals selectedType show the mark.
                selectedImage.isVisible = item.type == selectedType
            }
        }

        private fun updateSelection(
            holder: FilterViewHolder,
            position: Int,
            item: FilterItem,
            selectedType: FilterType,
            onSelectionChanged: (Int, FilterType) -> Unit
        ) {
            val listener = FilterClickListener(
                position, selectedType, item, onSelectionChanged
            )
            // Replaced on every bind, so the listener carries the row's current position.
            holder.rootView.setOnClickListener(listener)
        }
    }

    internal class FilterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val rootView = itemView
        val binding = ItemFilterBinding.bind(itemView)

        companion object {
            internal const val DEFAULT_INDEX = 0
        }
    }
}
