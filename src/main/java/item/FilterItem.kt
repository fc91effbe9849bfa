package item

import glfilter.FilterType

/** One cell of the filter selector. */
data class FilterItem(val type: FilterType, val iconRes: Int, val name: String)
