/*
 * Binds a CustomTemplate into an INSERT OR REPLACE on the custom template table. Id, type and
 * updateTime are bound as integers, part as JSON from the shared Gson, and name as text or NULL.
 */
package app.watermark.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.util.GsonHolder
import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.db.AppDatabase

@Suppress("UNCHECKED_CAST")
class TemplateInsertAdapter(
  private val __dao: TemplateDao_Impl,
  __db: AppDatabase,
) : EntityInsertionAdapter<CustomTemplate>(__db) {

  /**
   * nullif(?, 0) sends an id of 0 as NULL, so the database assigns a new id, while a nonzero id
   * replaces the row with that id.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `custom_watermark_template` (`id`,`type`,`part`,`name`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: CustomTemplate) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.type.toLong())
    // The property list is stored as JSON
    val _tmp: String? = GsonHolder.gson.toJson(entity.part)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    // A null name is stored as SQL NULL.
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpName)
    }
    statement.bindLong(5, entity.updateTime)
  }
}
