package item

import android.view.View
import glfilter.FilterType

/** A tap on a filter cell: a filter other than the selected one is reported with its position. */
class FilterClickListener(
    private val position: Int,
    private val selectedType: FilterType,
    private val item: FilterItem,
    private val onSelected: (Int, FilterType) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.type != selectedType) {
            onSelected(position, item.type)
        }
    }
}
