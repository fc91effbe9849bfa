package task

import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import kotlinx.coroutines.CoroutineScope

/** Reloads the recently used custom templates shown on top of the all-templates page. */
class RefreshTemplatesTask(private val viewModel: WatermarkEditViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recentTemplatesLiveData.value = viewModel.templateDao.getRecentTemplates(RECENT_COUNT)
    }

    companion object {
        const val RECENT_COUNT = 10
    }
}
