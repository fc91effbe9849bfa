package task

import android.app.Application
import androidx.room.Room
import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.db.AppDatabase
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshTemplatesTaskTest {
    @Test
    fun recentTemplatesFollowRenameAndDelete() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val viewModel = WatermarkEditViewModel(db.watermarkDao(), db.filterDao())
        val dao = viewModel.templateDao
        dao.insertTemplate(CustomTemplate(0L, 1, emptyList(), "Old", 100L))
        dao.insertTemplate(CustomTemplate(0L, 3, emptyList(), "Site", 200L))
        dao.insertTemplate(CustomTemplate(0L, 3, emptyList(), "Unused", 0L))

        RefreshTemplatesTask(viewModel)(this)
        assertEquals(listOf("Site", "Old"), viewModel.recentTemplatesLiveData.value!!.map { it.name })

        // Rename as TemplateNameUpdater does, then delete as LoadTemplatesCoroutine does.
        val old = viewModel.recentTemplatesLiveData.value!![1]
        dao.insertTemplate(old.apply { name = "Renamed" })
        dao.deleteTemplates(dao.findTemplate("Site", 3))
        RefreshTemplatesTask(viewModel)(this)
        assertEquals(listOf("Renamed"), viewModel.recentTemplatesLiveData.value!!.map { it.name })
        assertEquals(2, dao.getAllTemplates().size)
        db.close()
    }
}
