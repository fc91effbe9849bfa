/*
 * Room access to saved custom watermark templates: insert or replace, bulk delete, lookup by type,
 * by name and type, or all, plus a per-type count and the newest rows by updateTime.
 */
package app.watermark.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.watermark.entity.CustomTemplate

@Dao
interface TemplateDao {
    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemplate(template: CustomTemplate): Long

    @Query("SELECT * FROM custom_watermark_template WHERE type = :type ORDER BY id DESC")
    suspend fun getTemplatesByType(type: Int): List<CustomTemplate>

    /**
     * Rows with an updateTime of zero or less are left out, so only time-stamped templates count
     * as recent.
     */
    @Query("SELECT * FROM custom_watermark_template where updateTime > 0 ORDER BY updateTime DESC LIMIT :limit")
    suspend fun getRecentTemplates(limit: Int): List<CustomTemplate>

    @Query("SELECT COUNT(*) FROM custom_watermark_template WHERE type = :type")
    suspend fun countTemplatesByType(type: Int): Int

    @Delete
    suspend fun deleteTemplates(templates: List<CustomTemplate>): Unit

    /**
     * Both name and type must match; an empty list means there is no such template.
     */
    @Query("SELECT * FROM custom_watermark_template WHERE type = :type AND name = :name")
    suspend fun findTemplate(name: String, type: Int): List<CustomTemplate>

    @Query("SELECT * FROM custom_watermark_template")
    suspend fun getAllTemplates(): List<CustomTemplate>
}
