/*
 * Converts a WatermarkInfo into edit-list rows and back again. Time properties hold epoch
 * milliseconds but are shown as formatted dates, so toEditItems formats them and toTemplate parses
 * them with a pattern chosen by type. The number passed to toTemplate picks the pattern the same
 * way and becomes the new info's first field. Other properties pass their value and uri through
 * unchanged.
 */
package app.watermark.edit

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import watermark.Property
import watermark.PropertyType
import watermark.WatermarkInfo

fun WatermarkInfo.toEditItems(): ArrayList<EditItem> {
    val parts = ArrayList<EditItem>(properties.size)
    for (property in properties) {
        val date = when (property.type) {
            PropertyType.Time -> {
                // toLong throws NumberFormatException if a Time value is not a number.
                val timestamp = property.value.toLong()
                val formatter: SimpleDateFormat
                // These types show the full weekday name
                if (type == 2 || type == 6 || type == 4 || type == 0) {
                    formatter = SimpleDateFormat("yyyy/MM/dd EEEE HH:mm")
                } else {
                    formatter = SimpleDateFormat("yyyy/MM/dd EE HH:mm")
                }
                formatter.format(Date(timestamp))
            }
            else -> property.value
        }
        // Coordinate and Time rows show no arrow.
        val isShowArrow = property.type !in listOf(PropertyType.Coordinate, PropertyType.Time)
        // Time rows cannot be closed in types 11, 12 and 13. All other rows always can.
        val isCloseable = property.type != PropertyType.Time || type !in listOf(11 , 13 , 12)
        parts.add(EditItem(property.type, property.isShow, date, isShowArrow, property.isModified, property.uri, isCloseable))
    }
    return parts
}

fun List<EditItem>.toTemplate(orientation: Int): WatermarkInfo {
    val newProperties = ArrayList<Property>(this.size)
    // toList iterates a snapshot of the rows.
    for (property in this.toList()) {
        val value: String
        val uri: Uri?
        when (property.type) {
            PropertyType.Time -> {
                // The pattern must match the one toEditItems used for the same number, or parsing
                // fails.
                val format = if (orientation == 2 || orientation == 6  || orientation == 4 || orientation == 0) "yyyy/MM/dd EEEE HH:mm" else "yyyy/MM/dd EE HH:mm"
                value = try {
                    // The pattern keeps only minutes, so any seconds in the original time are
                    // lost; text that throws on parsing becomes the current time.
                    SimpleDateFormat(format).parse(property.text)?.time.toString()
                } catch (e: Exception) {
                    System.currentTimeMillis().toString()
                }
                // Time rows drop any uri.
                uri = null
            }
            else -> {
                value = property.text
                uri = property.uri
            }
        }
        newProperties.add(
            Property(
                property.type,
                value,
                property.isShow,
                property.isModified,
                uri
            )
        )
    }
    return WatermarkInfo(orientation, newProperties)
}
