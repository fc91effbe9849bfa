/*
 * Suspending task that looks up templates by name and type through the view model's template DAO,
 * and passes true to the callback when at least one matches.
 */
package app.watermark.edit

import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel

class CheckTemplateExistsLambda(
    private val viewModel: WatermarkEditViewModel,
    private val type: Int,
    private val name: String,
    private val callback: (Boolean) -> Unit
) {
    @JvmName("invoke")
    suspend operator fun invoke() {
        val templates = viewModel.templateDao.findTemplate(name, type)
        val isExisted = templates.isNotEmpty()
        callback(isExisted)
    }
}
