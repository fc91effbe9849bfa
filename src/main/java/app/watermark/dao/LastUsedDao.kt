/*
 * Room access to the last-used watermark table, which stores FilterEntity rows and reads them by
 * type or newest first by updateTime.
 */
package app.watermark.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.watermark.entity.FilterEntity

@Dao
interface LastUsedDao {
    /**
     * An insert that clashes with an existing key replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastUsed(info: FilterEntity)

    /**
     * Returns null when no row has that type.
     */
    @Query("SELECT * FROM last_used_watermark_data WHERE type = :type")
    suspend fun getLastUsedByType(type: Int): FilterEntity?

    @Query("SELECT * FROM last_used_watermark_data ORDER BY updateTime DESC")
    suspend fun getAllLastUsed(): List<FilterEntity>

    @Query("SELECT * FROM last_used_watermark_data ORDER BY updateTime DESC LIMIT :limit")
    suspend fun getRecentLastUsed(limit: Int): List<FilterEntity>
}
