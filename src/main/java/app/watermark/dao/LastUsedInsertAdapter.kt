/*
 * Binds a FilterEntity into an INSERT OR REPLACE on the last-used watermark table. Type and
 * updateTime are bound as integers, and the part list as a JSON string from the shared Gson.
 */
package app.watermark.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.util.GsonHolder
import app.watermark.entity.FilterEntity
import com.quarolia.zsxc.db.AppDatabase

@Suppress("UNCHECKED_CAST")
class LastUsedInsertAdapter(
  private val __dao: LastUsedDao_Impl,
  __db: AppDatabase,
) : EntityInsertionAdapter<FilterEntity>(__db) {

  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `last_used_watermark_data` (`type`,`part`,`updateTime`) VALUES (?,?,?)"

  /**
   * Placeholder indexes follow the column order in createQuery: 1 is type, 2 is part, 3 is
   * updateTime.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: FilterEntity) {
    statement.bindLong(1, entity.type.toLong())
    // The property list is stored as JSON
    val _tmp: String? = GsonHolder.gson.toJson(entity.part)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp)
    }
    statement.bindLong(3, entity.updateTime)
  }
}
