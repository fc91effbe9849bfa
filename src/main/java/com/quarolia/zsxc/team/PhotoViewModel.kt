package com.quarolia.zsxc.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.team.ui.PhotoStateObserver
import app.team.ui.loadPhotoWithDefault
import com.quarolia.zsxc.App
import data.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import loading.launchLoad
import result.RequestResult
import service.ServiceFactory
import state.PhotoState

/** Pages of the team's photo records, 10 rows a page. */
class PhotoViewModel : ViewModel() {

    val repository by lazy {
        ServiceFactory.create(App.application, DataRepository::class.java).teamRepository
    }

    /** The last finished page request; null before the first one ends. */
    val dataState = MutableStateFlow<RequestResult<PhotosInfo?>?>(null)

    val photoState = dataState.mapNotNull {
        when (it) {
            is RequestResult.Success -> PhotoState.Success(it.data)
            is RequestResult.Error -> PhotoState.Error(it.error)
            else -> null
        }
    }

    /** Loads one page of the records taken up to loadTime. */
    fun getPhotos(page: Int, loadTime: Long) {
        launchLoad(viewModelScope, { loadPhotoWithDefault(loadTime, page) }, PhotoStateObserver(this))
    }
}
