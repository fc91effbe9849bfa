package app.watermark.model

import android.os.Parcelable
import watermark.Property
import watermark.WatermarkInfo

/**
 * A watermark the user can pick again: a saved custom template or the last-used data of a type.
 * updateTime tells which one was used last.
 */
interface WatermarkData : Parcelable {
    val type: Int
    val part: List<Property>
    var updateTime: Long

    fun toWatermarkInfo(): WatermarkInfo = WatermarkInfo(type, part)
}
