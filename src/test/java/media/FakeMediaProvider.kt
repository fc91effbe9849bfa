/*
 * Serves a single in-memory SQLite images table through the ContentProvider calls, so code reading
 * media through a ContentResolver sees the rows a test inserts. Every URI maps to this table. An
 * insert returns the URI with the new row id appended, and a delete removes the row whose id is
 * the URI's last path segment.
 */
package media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/** MediaStore's images table in memory; register with Robolectric.setupContentProvider(.., MediaStore.AUTHORITY). */
class FakeMediaProvider : ContentProvider() {
    /**
     * A null path gives a database that lives only in memory.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER, _display_name TEXT, mime_type TEXT, relative_path TEXT)")
    }

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query("images", projection, selection, args, null, null, sortOrder)
    override fun getType(uri: Uri): String? = null
    /**
     * Update changes nothing and reports zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("images", "_id = ?", arrayOf(uri.lastPathSegment))
}
