/*
 * Suspending task that writes one FilterEntity through the view model's last-used DAO, replacing
 * any clashing row.
 */
package app.watermark.edit

import app.watermark.entity.FilterEntity
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel

class SaveLastUsedLambda(
    private val viewModel: WatermarkEditViewModel,
    private val item: FilterEntity
) {
    @JvmName("invoke")
    suspend operator fun invoke() {
        viewModel.lastUsedDao.insertLastUsed(item)
    }
}
