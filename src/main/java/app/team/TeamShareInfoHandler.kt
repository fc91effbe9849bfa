/*
 * Turns a share-info request result into an invite dialog for MyTeamActivity. A success needs the
 * share code, the link and the cached team user's nickname. If any of these is missing, nothing is
 * shown. Submitting a name in the dialog launches a request in the invite view model's scope.
 */
package app.team

import androidx.lifecycle.viewModelScope
import app.team.ui.CoroutineTools
import com.quarolia.zsxc.R
import com.quarolia.zsxc.network.entity.ShareInfo
import com.quarolia.zsxc.team.invite.InviteViewModel
import com.quarolia.zsxc.team.mine.MyTeamActivity
import invite.InviteDialog
import invite.InviteResultLambda
import invite.SubmitNameCoroutine
import result.RequestResult
import core.AppInitializer

internal class TeamShareInfoHandler(private val activity: MyTeamActivity) {

    suspend fun handle(result: RequestResult<*>) {
        if (result is RequestResult.Success<*>) {
            // A null payload, code, link, team user, user info or nickname each end the handler
            // silently, without showing the dialog.
            val shareInfo = (result.data as ShareInfo?) ?: return
            val code = shareInfo.code ?: return
            val link = shareInfo.link ?: return
            val teamUser = CoroutineTools.getTeamUserInfo() ?: return
            val user = teamUser.userInfo ?: return
            val nickname = user.nickname ?: return
            val teamInfo = teamUser.teamInfo
            // Without a cached team name, the title is team_invite_title formatted with the share
            // code, so code 1234 yields that string with 1234 inserted.
            val teamName = teamInfo?.name ?: activity.getString(R.string.team_invite_title, code)
            // onSubmit reads activity.inviteViewModel only when a name is submitted, then runs
            // SubmitNameCoroutine with that name in its viewModelScope, and InviteResultLambda
            // receives the outcome.
            val inviteDialog = InviteDialog(
                activity = activity,
                teamName = teamName,
                code = code,
                creatorName = nickname,
                link = link,
                onSubmit = { name ->
                    val viewModel: InviteViewModel = activity.inviteViewModel
                    AppInitializer.launchRequest(
                        viewModel.viewModelScope,
                        { SubmitNameCoroutine(viewModel, name).run() },
                        InviteResultLambda(viewModel, name)
                    )
                }
            )
            inviteDialog.show()
        } else {
            val errorPayload = result as? RequestResult.Error<*>
        }
    }
}
