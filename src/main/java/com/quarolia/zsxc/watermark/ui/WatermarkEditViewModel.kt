package com.quarolia.zsxc.watermark.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.watermark.dao.LastUsedDao
import app.watermark.dao.TemplateDao
import app.watermark.edit.LoadNewestTemplatesLambda
import app.watermark.edit.loadTemplate
import app.watermark.entity.CustomTemplate
import app.watermark.entity.FilterEntity
import app.watermark.model.WatermarkData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Custom templates and last-used data of the watermark editor. watermarkLiveData holds the
 * watermark used last of any type; templateLiveData the newest data of one type with its templates.
 */
@HiltViewModel
class WatermarkEditViewModel @Inject constructor(
    val templateDao: TemplateDao,
    val lastUsedDao: LastUsedDao,
) : ViewModel() {
    /** Null while no template or last-used data has been stored yet. */
    val watermarkLiveData = MutableLiveData<WatermarkData?>()
    val templateLiveData = MutableLiveData<Pair<WatermarkData?, List<WatermarkData>>>()
    /** The custom templates used last, newest first. */
    val recentTemplatesLiveData = MutableLiveData<List<CustomTemplate>>()

    fun collectNewest() {
        viewModelScope.launch { LoadNewestTemplatesLambda(this@WatermarkEditViewModel)() }
    }

    fun templateLoad(type: Int) {
        viewModelScope.launch { loadTemplate(type) }
    }

    /** Marks data as used now, so it comes first among the recent ones. */
    fun applyWatermark(data: WatermarkData) {
        data.updateTime = System.currentTimeMillis()
        viewModelScope.launch {
            when (data) {
                is CustomTemplate -> templateDao.insertTemplate(data)
                is FilterEntity -> lastUsedDao.insertLastUsed(data)
            }
        }
    }
}
