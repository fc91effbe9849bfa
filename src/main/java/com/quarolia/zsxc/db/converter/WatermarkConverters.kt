package com.quarolia.zsxc.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import util.GsonHolder
import watermark.Property

object WatermarkConverters {
    @TypeConverter
    @JvmStatic
    fun jsonToWatermarks(watermarkJson: String?): List<Property> {
        val type = object : TypeToken<List<Property>>() {}.type
        val list = GsonHolder.lazyGson.value.fromJson<List<Property>>(watermarkJson, type)
        // Gson returns null for null or empty JSON, so a missing value becomes an empty list.
        return list ?: emptyList()
    }

    /** The property list is stored as Gson JSON, as the first insert adapters wrote it. */
    @TypeConverter
    @JvmStatic
    fun watermarksToJson(watermarks: List<Property>): String = GsonHolder.gson.toJson(watermarks)
}
