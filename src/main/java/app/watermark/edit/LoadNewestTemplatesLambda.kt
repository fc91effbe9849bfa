/*
 * Reads the newest last-used entry and the newest saved template, then posts whichever has the
 * later updateTime, or null when both tables are empty.
 */
package app.watermark.edit

import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel

class LoadNewestTemplatesLambda(
    private val viewModel: WatermarkEditViewModel
) {
    @JvmName("invoke")
    suspend operator fun invoke() {
        val liveData = viewModel.watermarkLiveData
        val needed = 1
        val lastUsed = viewModel.lastUsedDao.getRecentLastUsed(needed)
        val templates = viewModel.templateDao.getRecentTemplates(needed)
        // On a tie the last-used entry wins, because maxByOrNull keeps the first maximum.
        val either = (lastUsed + templates).maxByOrNull { it.updateTime }
        liveData.postValue(either)
    }
}
