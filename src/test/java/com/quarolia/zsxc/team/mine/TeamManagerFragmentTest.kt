/*
 * Tests the manager tab of MyTeamActivity for an owner and for plain members. openManager signs a
 * member in, builds the page, stores it in activity and waits for the expected row count. row
 * scrolls to a position and returns its bound view, and confirm presses OK on the latest
 * ConfirmDialog. The owner renames the team, removes the only member and starts renewal. A member
 * edits its nickname and quits, then a second member logs out. Each action is checked on the
 * fixture server, in the stored user info and in the next page started.
 */
package com.quarolia.zsxc.team.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog.ConfirmDialog
import app.location.AppPrefs
import app.team.ui.CoroutineTools
import app.team.ui.TeamCommonDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.TeamFixture
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import com.quarolia.zsxc.team.TeamIntroActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TeamManagerFragmentTest {
    /**
     * A getter, so each use reads TeamFixture.server as it stands after reset rather than a value
     * captured when the test object was built.
     */
    private val server get() = TeamFixture.server

    @Before
    fun setUp() = TeamFixture.reset()

    /**
     * Set by openManager, which must run before any read; a second call replaces the earlier page.
     */
    private lateinit var activity: MyTeamActivity

    /** The manager tab of [m]'s team page, once its rows (me, team name, owner, members) are loaded. */
    private fun openManager(m: TeamFixture.Member, rows: Int): androidx.recyclerview.widget.RecyclerView {
        TeamFixture.signInApp(m)
        activity = Robolectric.buildActivity(MyTeamActivity::class.java, Intent()).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is TeamManagerFragment } as TeamManagerFragment
        val list = fragment.binding.memberList
        // Rows are me, the team name, the owner and the members; an owner plus one joined member
        // gives 4.
        assertTrue(idleUntil { list.adapter!!.itemCount == rows })
        return list
    }

    private fun row(list: androidx.recyclerview.widget.RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        // The holder is bound only after layout, so this polls; its result is not asserted, and a
        // holder that never appears fails on the next line.
        idleUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The cast throws unless the latest dialog is a ConfirmDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmOkBtn.performClick()

    @Test
    fun ownerRenamesTheTeamRemovesAMemberAndRenews() {
        val (owner, code) = TeamFixture.owner("mgr-owner")
        val worker = TeamFixture.member("worker")
        TeamFixture.join(worker, code)
        val list = openManager(owner, 4)

        // Row 1 is the team name row; its icon opens the rename dialog.
        row(list, 1).findViewById<View>(R.id.icon_image).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TeamCommonDialog
        dialog.findViewById<EditText>(R.id.contentInput).setText("巡检队")
        dialog.binding.confirmButton.performClick()
        assertTrue(idleUntil { server.teams[code]!!.name == "巡检队" })
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.title_text).text.toString() == "巡检队" })

        // Row 3 is the joined worker; removal goes through the confirm dialog.
        row(list, 3).findViewById<View>(R.id.delete_button).performClick()
        confirm()
        // Removing the only member empties the server's member list and leaves 3 rows.
        assertTrue(idleUntil { server.teams[code]!!.members.isEmpty() && list.adapter!!.itemCount == 3 })
        assertTrue(AppPrefs.getInstance(activity).getTeamUserInfo()!!.teamInfo.members.isEmpty())

        // On the owner's own row, action_button starts BelnoTorActivity with FROM_MY_TEAM set.
        row(list, 0).findViewById<View>(R.id.action_button).performClick()
        val renew = shadowOf(activity).nextStartedActivity
        assertEquals(BelnoTorActivity::class.java.name, renew.component!!.className)
        assertTrue(renew.getBooleanExtra(BelnoTorActivity.FROM_MY_TEAM, false))
    }

    @Test
    fun memberQuitsTheTeamOrLogsOut() {
        val (_, code) = TeamFixture.owner("mgr-owner2")
        val quitter = TeamFixture.member("quitter")
        TeamFixture.join(quitter, code)
        val list = openManager(quitter, 4)
        // My nickname: the pen on my row edits it on the server, and my row shows the new one.
        row(list, 0).findViewById<View>(R.id.camera_button).performClick()
        val edit = ShadowDialog.getLatestDialog() as TeamCommonDialog
        edit.findViewById<EditText>(R.id.contentInput).setText("小王")
        // The nickname dialog confirms with btnConfirm, while the rename dialog above used
        // confirmButton.
        edit.binding.btnConfirm.performClick()
        assertFalse(edit.isShowing)
        // single() holds because the quitter is the team's only member.
        assertTrue(idleUntil { server.teams[code]!!.members.single().teamNickname == "小王" })
        assertTrue(idleUntil { row(list, 0).findViewById<TextView>(R.id.name_text).text.toString() == "小王" })

        row(list, 0).findViewById<View>(R.id.action_button).performClick()
        confirm()
        // Quitting finishes the page after the confirm, so the test polls for isFinishing.
        assertTrue(idleUntil { activity.isFinishing })
        assertTrue(server.teams[code]!!.members.none { it.thirdId == quitter.thirdId })
        // Quit: the stored team goes (pages and the Home gate read it), the team sign-in stays.
        assertNull(CoroutineTools.currentTeamUserInfo())
        assertTrue(AppPrefs.getInstance(activity).hasLoginToken())

        val leaver = TeamFixture.member("leaver")
        TeamFixture.join(leaver, code)
        // A second member joins the same team, so its list again has 4 rows.
        val list2 = openManager(leaver, 4)
        // On a member's own row, header_image logs out once confirmed.
        row(list2, 0).findViewById<View>(R.id.header_image).performClick()
        confirm()
        val prefs = AppPrefs.getInstance(activity)
        assertTrue(idleUntil { !prefs.hasLoginToken() })
        assertNull(prefs.getTeamUserInfo())
        // Logout opens the intro page, and the server then rejects the old token with ret 401.
        assertEquals(TeamIntroActivity::class.java.name, TeamFixture.nextStarted(activity)!!.component!!.className)
        assertEquals(401, TeamFixture.call("/api/v1/team/user/info", leaver.token)["ret"].asInt)
    }
}
