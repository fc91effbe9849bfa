package app.watermark.edit

import androidx.lifecycle.viewModelScope
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel

suspend fun WatermarkEditViewModel.loadTemplate(type: Int) {
    val templatesDeferred = z9.g.a(this.viewModelScope) {
        templateDao.getTemplatesByType(type)
    }
    val lastUsedDeferred = z9.g.a(this.viewModelScope) {
        lastUsedDao.getLastUsedByType(type)
    }
    
    val templates = templatesDeferred.j()
    val lastUsed = lastUsedDeferred.j()
    
    // 计算更新时间最大的模板
    val latestTemplate = templates
        .filter { it.updateTime > 0 }
        .maxByOrNull { it.updateTime }
    
    // 从上次使用和最大更新时间模板中选取最新的一个
    val query = listOfNotNull(lastUsed, latestTemplate).maxByOrNull { it.timestamp() }
    
    // query is null when there is no last-used record and no template with a positive updateTime.
    // The template list is still published in that case.
    templateLiveData.value = query to templates
}
