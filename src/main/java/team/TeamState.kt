package team

import app.location.AppPrefs
import app.team.ui.CoroutineTools
import com.quarolia.zsxc.App

/** Signed in to the team server (a login token is stored). */
val hasTeamLogin: Boolean
    get() = AppPrefs.getInstance(App.application).hasLoginToken()

/** The stored team user's team membership is permanent (-1) or not yet expired. */
val hasTeamSubscription: Boolean
    get() {
        val expireTime = CoroutineTools.getTeamUserInfo()?.userInfo?.teamVipExpireTime ?: 0L
        return expireTime == -1L || expireTime > System.currentTimeMillis()
    }
