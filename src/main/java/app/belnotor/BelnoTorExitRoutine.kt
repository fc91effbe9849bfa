package app.belnotor

import com.quarolia.zsxc.team.mine.MyTeamActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import ka.c_2
import app.team.FlagHolder
import z9.q0_2

class BelnoTorExitRoutine(val activity: BelnoTorActivity) {

    /**
     * Loading stays visible across q0_2.a(1000L). Coming from My Team posts an enabled FlagHolder,
     * otherwise MyTeamActivity opens; this activity finishes either way.
     */
    suspend operator fun invoke() {
        activity.showLoading()
        q0_2.a(1000L)
        activity.hideLoading()
        if (activity.fromMyTeam.value) {
            c_2.b().e(FlagHolder().apply { enabled = true })
        } else {
            MyTeamActivity.start(activity, true)
        }
        activity.finish()
    }
}
