/*
 * Suspend helper that returns the view model repository's team data response unchanged.
 */
package app.team

import com.product.base.network.BaseResponse
import com.quarolia.zsxc.team.mine.TeamManagerViewModel

internal suspend fun teamLoadCoroutine(entry: TeamManagerViewModel): BaseResponse<*> {
    val repo = entry.repository
    return repo.fetchTeamData()
}
