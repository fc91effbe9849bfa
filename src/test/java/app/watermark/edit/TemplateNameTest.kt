/*
 * Inserts one template named Site under type 3 into a fresh in-memory Room database and asks
 * CheckTemplateExistsLambda about three name and type pairs. Only the exact pair counts as taken.
 * The same name under type 4, and another name under type 3, both come back false.
 */
package app.watermark.edit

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
class TemplateNameTest {
    @Test
    fun aNameIsTakenOnlyWithinItsWatermarkType() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val viewModel = WatermarkEditViewModel(db.watermarkDao(), db.filterDao())
        viewModel.templateDao.insertTemplate(CustomTemplate(0L, 3, emptyList(), "Site", 0L))

        val answers = mutableListOf<Boolean>()
        // Each lambda is invoked at once. Its callback appends to answers in call order, so one
        // list comparison checks all three results.
        CheckTemplateExistsLambda(viewModel, 3, "Site") { answers += it }()
        CheckTemplateExistsLambda(viewModel, 3, "Other") { answers += it }()
        CheckTemplateExistsLambda(viewModel, 4, "Site") { answers += it }()
        assertEquals(listOf(true, false, false), answers)
        db.close()
    }
}
