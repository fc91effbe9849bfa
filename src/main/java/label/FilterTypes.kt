package label

import glfilter.FilterType

/** The filter list shown on Home, and the report labels of the watermark template types. */
object FilterTypes {
    val types: List<FilterType> = FilterType.values().toList()

    private val templateLabels = arrayOf(
        "attendance", "engineering", "custom", "property", "patrol", "basic", "meeting",
        "coordinate", "complete", "brand", "simple", "clock", "cleaning", "delivered"
    )

    /** The report label of a watermark type (0..13, see WatermarkViewFactory); else the number. */
    fun labelOf(watermarkType: Int): String = templateLabels.getOrNull(watermarkType) ?: watermarkType.toString()
}
