/*
 * Room database over the CustomTemplate and FilterEntity tables, using the watermark converters
 * for Property-list fields; Room generates both DAO accessors.
 */
package com.quarolia.zsxc.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.quarolia.zsxc.db.converter.WatermarkConverters
import app.watermark.dao.LastUsedDao
import app.watermark.dao.TemplateDao
import app.watermark.entity.CustomTemplate
import app.watermark.entity.FilterEntity

/**
 * Changing either entity needs a higher version plus a migration.
 */
@Database(entities = [CustomTemplate::class, FilterEntity::class], version = 1, exportSchema = false)
@TypeConverters(WatermarkConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun watermarkDao(): TemplateDao
    abstract fun filterDao(): LastUsedDao
}
