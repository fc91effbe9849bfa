/*
 * Tests joining a team from BelnoTorActivity by invite code. open builds the page without extras
 * and lets pending work run. join taps the join button and confirms a code in the
 * TeamCommonDialog. A signed-in member with a real code ends up in the team on the fixture server,
 * with the team stored and MyTeamActivity started. A signed-out user gets the phone login instead,
 * and an unknown code only shows an error toast.
 */
package com.quarolia.zsxc.team.pay

import android.content.Intent
import android.widget.EditText
import app.location.AppPrefs
import app.team.ui.TeamCommonDialog
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.TeamFixture
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import com.quarolia.zsxc.team.TeamFixture.nextStarted
import com.quarolia.zsxc.team.mine.MyTeamActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JoinTeamTest {
    @Before
    fun setUp() {
        TeamFixture.reset()
        TeamFixture.startPaySdk()
    }

    private fun open(): BelnoTorActivity {
        val activity = Robolectric.buildActivity(BelnoTorActivity::class.java, Intent()).setup().get()
        // The condition never holds and the result is ignored; the call only lets the page finish
        // loading.
        idleUntil(3) { false }
        return activity
    }

    /** Types [code] into the join dialog and confirms. */
    private fun join(activity: BelnoTorActivity, code: String) {
        activity.binding.joinTeamBtn.performClick()
        // The cast fails if the button opened anything other than a TeamCommonDialog.
        val dialog = ShadowDialog.getLatestDialog() as TeamCommonDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.contentInput).setText(code)
        dialog.binding.btnConfirm.performClick()
    }

    @Test
    fun inviteCodeJoinsTheTeamAndOpensMyTeam() {
        val (_, code) = TeamFixture.owner("join-owner")
        val joiner = TeamFixture.member("joiner")
        TeamFixture.signInApp(joiner)
        val activity = open()
        join(activity, code.lowercase() + "XYZ") // typed in lower case and too long: the field keeps 6 capitals
        // A successful join opens MyTeamActivity with is_pay set to true.
        val next = nextStarted(activity)!!
        assertEquals(MyTeamActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("is_pay", false))
        assertTrue(activity.isFinishing)
        assertTrue(TeamFixture.server.teams[code]!!.members.any { it.thirdId == joiner.thirdId })
        // Read through the application context, which shows that the stored team outlives the
        // finished page.
        val stored = AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getTeamUserInfo()!!
        assertEquals("join-owner的团队", stored.teamInfo.name)
    }

    @Test
    fun joinNeedsLoginAndAnsweredCode() {
        // Without the team login token the join button starts the phone login instead of the dialog.
        TeamFixture.online()
        val guest = open()
        // Taken before the click, so the identity check proves that no new dialog appeared.
        val before = ShadowDialog.getLatestDialog()
        guest.binding.joinTeamBtn.performClick()
        assertEquals(PlNoteLoginActivity::class.java.name, nextStarted(guest)!!.component!!.className)
        assertTrue(ShadowDialog.getLatestDialog() === before)

        // An unknown code: the server refuses, the user is told, the page stays.
        TeamFixture.signInApp(TeamFixture.member("lost"))
        val activity = open()
        // A six-capital code for which TeamFixture created no team.
        join(activity, "ZZZZZZ")
        // The refusal arrives asynchronously, so the test polls until the toast shows the join
        // error text.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.join_team_error) })
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
