package com.quarolia.zsxc.team

import android.view.View
import app.location.AppPrefs
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import com.quarolia.zsxc.team.TeamFixture.nextStarted
import com.quarolia.zsxc.team.mine.MyTeamActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.PaySdk
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamIntroActivityTest {
    @Before
    fun setUp() = TeamFixture.reset()

    private fun clickExperienceNow(): TeamIntroActivity {
        val activity = Robolectric.buildActivity(TeamIntroActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.title_text).performClick()
        return activity
    }

    /** Signed in: the pay page, whose logout signs out of the team server and brings back this page. */
    @Test
    fun experienceNowWithTokenOpensPayPageWhoseLogoutLeadsHere() {
        val member = TeamFixture.member("intro-payer")
        TeamFixture.signInApp(member)
        val activity = clickExperienceNow()
        val next = nextStarted(activity)!!
        assertEquals(BelnoTorActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra(BelnoTorActivity.NEXT_SUB, true))
        assertTrue(activity.isFinishing)

        val pay = Robolectric.buildActivity(BelnoTorActivity::class.java, next).setup().get()
        assertTrue(idleUntil { pay.binding.logoutBtn.visibility == View.VISIBLE })
        pay.binding.logoutBtn.performClick()
        assertEquals(TeamIntroActivity::class.java.name, nextStarted(pay)!!.component!!.className)
        // The intro page opens as the logout starts; the stored user goes once the server has answered.
        assertTrue(idleUntil { !AppPrefs.getInstance(pay).hasLoginToken() })
        assertNull(AppPrefs.getInstance(pay).getTeamUserInfo())
        assertEquals(401, TeamFixture.call("/api/v1/team/user/info", member.token)["ret"].asInt)
    }

    /** No token: phone login, then the team sign-in with the pay account; a team owner lands on My team. */
    @Test
    fun experienceNowWithoutTokenLogsInToTheTeamServer() {
        TeamFixture.startPaySdk()
        TeamFixture.online()
        val (owner, _) = TeamFixture.owner("intro-owner")
        // The pay SDK's device is signed in with the owner's account.
        TeamFixture.call("/api/v2/user/login", PaySdk.deviceToken,
            """{"payChannel":0,"code":"${owner.thirdId.removePrefix("0-")}"}""")
        val activity = clickExperienceNow()
        assertEquals(PlNoteLoginActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        PhoneLoginHelper.mPlCallback!!.onLoginSuccess("sms_login")
        val next = nextStarted(activity)!!
        assertEquals(MyTeamActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        val prefs = AppPrefs.getInstance(activity)
        assertTrue(prefs.hasLoginToken())
        assertEquals("intro-owner的团队", prefs.getTeamUserInfo()!!.teamInfo.name)
    }
}
