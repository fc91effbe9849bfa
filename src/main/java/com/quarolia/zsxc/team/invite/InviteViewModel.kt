/*
 * Holds the invite screen's share-info state: getShareInfo runs the PayApi request in
 * viewModelScope through AppInitializer.launchRequest and stores the result in infoFlow, which the
 * activity collects.
 */
package com.quarolia.zsxc.team.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.PayApi
import com.quarolia.zsxc.network.entity.ShareInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import result.RequestResult
import core.AppInitializer

@HiltViewModel
class InviteViewModel @Inject constructor(val api: PayApi) :
    ViewModel() {

    val infoFlow: MutableStateFlow<RequestResult<ShareInfo>> = AppInitializer.createStateFlow()
    val statusFlow: MutableStateFlow<RequestResult<String>> = AppInitializer.createStateFlow()

    fun getShareInfo() {
        // Each call replaces infoFlow's value, so collectors see only the latest result.
        AppInitializer.launchRequest(viewModelScope, { api.getShareInfo() }, { @Suppress("UNCHECKED_CAST") infoFlow.value = it as RequestResult<ShareInfo> })
    }

}
