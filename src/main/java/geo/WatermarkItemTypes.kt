package geo

import watermark.PropertyType

/** Watermark items travel between screens as the PropertyType ordinal. */
object WatermarkItemTypes {
    fun fromValue(value: Int): PropertyType = PropertyType.entries[value]
}
