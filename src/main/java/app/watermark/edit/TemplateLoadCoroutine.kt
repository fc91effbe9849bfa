/*
 * Loads the templates and the last-used record for a type in parallel, picks the newer of the two,
 * and posts it together with the full template list to templateLiveData.
 */
package app.watermark.edit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel

suspend fun WatermarkEditViewModel.loadTemplate(type: Int) {
    val templatesDeferred = this.viewModelScope.async {
        templateDao.getTemplatesByType(type)
    }
    val lastUsedDeferred = this.viewModelScope.async {
        lastUsedDao.getLastUsedByType(type)
    }
    
    val templates = templatesDeferred.await()
    val lastUsed = lastUsedDeferred.await()
    
    // 计算更新时间最大的模板
    val latestTemplate = templates
        .filter { it.updateTime > 0 }
        .maxByOrNull { it.updateTime }
    
    // 从上次使用和最大更新时间模板中选取最新的一个
    val query = listOfNotNull(lastUsed, latestTemplate).maxByOrNull { it.updateTime }
    
    // Templates with updateTime of 0 or less are never candidates. On a tie, maxByOrNull keeps the
    // first element, which is lastUsed. If nothing qualifies and lastUsed is null, the first value
    // of the pair is null.
    templateLiveData.value = query to templates
}
