package app.team.ui

import app.location.AppPrefs
import app.team.FlagHolder
import app.util.GsonHolder
import com.quarolia.zsxc.App
import com.quarolia.zsxc.network.entity.TeamUserInfo
import org.greenrobot.eventbus.EventBus

/**
 * The signed-in team user, kept in AppPrefs: the login token and the team user info as JSON. The
 * team id key is what the watermarks read as their address, so the team name is not stored there.
 */
object CoroutineTools {

    /** The team user from the last successful load of the team page. */
    var team: TeamUserInfo? = null

    private val prefs: AppPrefs get() = AppPrefs.getInstance(App.application)

    fun getTeamUserInfo(): TeamUserInfo? = prefs.getTeamUserInfo()

    /** The freshest team user: the last loaded one, else the stored one. */
    fun currentTeamUserInfo(): TeamUserInfo? = team ?: getTeamUserInfo()

    fun saveTeamUserInfo(info: TeamUserInfo?) {
        prefs.putString(prefs.KEY_TEAM_USER_INFO, GsonHolder.gson.toJson(info))
        team = info
    }

    /** Stores the login answer: its token signs later team requests. The login type is not kept. */
    fun saveUser(info: TeamUserInfo?, huawei: Boolean) {
        info?.token?.let { prefs.putString(prefs.KEY_LOGIN_TOKEN, it) }
        saveTeamUserInfo(info)
    }

    fun updateUser(info: TeamUserInfo?) {
        if (info != null) {
            saveTeamUserInfo(info)
        }
    }

    fun clearTeamUserInfo() {
        team = null
        prefs.putString(prefs.KEY_TEAM_USER_INFO, null)
        prefs.putString(prefs.KEY_TEAM_ID, null)
    }

    /** Signs out of the team server: the token goes with the team user. */
    fun clearUser() {
        prefs.putString(prefs.KEY_LOGIN_TOKEN, null)
        clearTeamUserInfo()
    }

    fun saveTeamId(teamId: String) = prefs.putString(prefs.KEY_TEAM_ID, teamId)

    /** Renames the team in the stored team user. */
    fun saveTeamName(name: String) {
        val info = getTeamUserInfo() ?: return
        info.teamInfo?.name = name
        saveTeamUserInfo(info)
    }

    /** Asks the open team pages to reload, e.g. after the subscription changed. */
    fun notifyUpdate() {
        EventBus.getDefault().post(FlagHolder().apply { enabled = true })
    }
}
