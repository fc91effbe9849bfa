/*
 * Checks that the Room database keeps property lists intact for saved templates and for last-used
 * filter data. It uses an in-memory database built on the Robolectric application. A template is
 * inserted and read back by its type. Then filter data is inserted twice for the same type, and
 * the test confirms that the second insert replaces the first.
 */
package com.quarolia.zsxc.db

import android.app.Application
import androidx.room.Room
import app.watermark.entity.CustomTemplate
import app.watermark.entity.FilterEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import watermark.Property
import watermark.PropertyType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    @Test
    fun templatesAndLastUsedDataKeepTheirProperties() = runBlocking {
        // In memory, so each run starts from an empty database and nothing is left on disk.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        // The second property passes two extra boolean arguments, so the equality check on the
        // read-back list covers those values as well as type and text.
        val part = listOf(Property(PropertyType.Title, "Site A"), Property(PropertyType.Remark, "wall", false, true))

        // The id returned by the insert is later compared with the stored row's id, so this call
        // must return the key of the new row.
        val id = db.watermarkDao().insertTemplate(CustomTemplate(0L, 3, part, "Mine", 0L))
        val saved = db.watermarkDao().getTemplatesByType(3).single()
        assertEquals(id, saved.id)
        assertEquals("Mine", saved.name)
        assertEquals(part, saved.part)
        // A template that was never used is not among the recent ones.
        assertTrue(db.watermarkDao().getRecentTemplates(5).isEmpty())

        db.filterDao().insertLastUsed(FilterEntity(3, part, 10L))
        // The second insert uses the same type 3, a one-element list (only the Title property) and
        // the later value 20 instead of 10.
        db.filterDao().insertLastUsed(FilterEntity(3, part.take(1), 20L))
        // One row per type: the newer data replaces the older.
        assertEquals(1, db.filterDao().getAllLastUsed().size)
        // The !! fails the test outright if no row exists for type 3.
        assertEquals(part.take(1), db.filterDao().getLastUsedByType(3)!!.part)
        db.close()
    }
}
