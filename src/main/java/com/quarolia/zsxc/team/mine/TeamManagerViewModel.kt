/*
 * Exposes four load states for the team screens. loadTeamInfo fetches the current team through the
 * repository, caches a success in CoroutineTools.team and publishes the result to teamInfoState.
 * createTeam runs teamRefreshCoroutine and then republishes the cached team. INSTANCE comes lazily
 * from an application-scope provider, so every caller shares one model.
 */
package com.quarolia.zsxc.team.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarolia.zsxc.App
import com.quarolia.zsxc.ApplicationScopeViewModelProvider
import data.DataRepository
import result.RequestResult
import loading.createLoadState
import loading.launchLoad
import service.ServiceFactory
import app.team.ui.CoroutineTools
import app.team.teamRefreshCoroutine

class TeamManagerViewModel : ViewModel() {

    companion object {
        val INSTANCE by lazy {
            ApplicationScopeViewModelProvider.lazyProvider.value.get(TeamManagerViewModel::class.java)
        }
    }

    val repository by lazy {
        ServiceFactory.create(App.application, DataRepository::class.java).teamRepository
    }

    val teamInfoState = createLoadState()
    val memberListState = createLoadState()
    val photoListState = createLoadState()
    val nameState = createLoadState()
    fun loadTeamInfo() {
        launchLoad(viewModelScope, {
            repository.getCurrentTeamInfo()
        }, {
            if (it is RequestResult.Success) {
                CoroutineTools.team = it.data
            }
            teamInfoState.value = it
        })
    }

    /** Opens the team a paid user bought; teamRefreshCoroutine stores its team user. */
    fun createTeam() = launchLoad(viewModelScope, { teamRefreshCoroutine(this) }, {
        // On success, the coroutine's own result is replaced with the cached team, so
        // teamInfoState observers receive the same data as after loadTeamInfo. Failures pass
        // through unchanged.
        teamInfoState.value = if (it is RequestResult.Success) RequestResult.Success(CoroutineTools.team) else it
    })
}
