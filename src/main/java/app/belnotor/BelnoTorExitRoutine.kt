package app.belnotor

import com.quarolia.zsxc.team.mine.MyTeamActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import org.greenrobot.eventbus.EventBus
import app.team.FlagHolder
import app.team.ui.CoroutineTools
import com.quarolia.zsxc.team.mine.TeamManagerViewModel
import kotlinx.coroutines.delay

class BelnoTorExitRoutine(val activity: BelnoTorActivity) {

    /**
     * Loading stays visible across delay(1000L). Coming from My Team posts an enabled FlagHolder,
     * otherwise MyTeamActivity opens; this activity finishes either way.
     */
    suspend operator fun invoke() {
        activity.showLoading()
        delay(1000L)
        // A paid user who has no team yet gets the bought team first, so My Team shows it.
        if (CoroutineTools.getTeamUserInfo()?.teamInfo == null) {
            TeamManagerViewModel.INSTANCE.createTeam().join()
        }
        activity.hideLoading()
        if (activity.fromMyTeam.value) {
            EventBus.getDefault().post(FlagHolder().apply { enabled = true })
        } else {
            MyTeamActivity.Launcher.start(activity, true)
        }
        activity.finish()
    }
}
