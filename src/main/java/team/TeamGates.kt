package team

import app.location.AppPrefs
import com.quarolia.zsxc.App

/** Logged in to a team: a team login token is stored. */
val hasTeamLogin: Boolean
    get() = AppPrefs.getInstance(App.application).hasLoginToken()

/** The stored team user has a team subscription: permanent (-1) or not yet expired (0 = none). */
val hasTeamSubscription: Boolean
    get() = AppPrefs.getInstance(App.application).getTeamUserInfo()?.userInfo?.teamVipExpireTime
        ?.let { it == -1L || it > System.currentTimeMillis() } ?: false
