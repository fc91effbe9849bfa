/*
 * Exercises MyTeamActivity: its header, its two tabs, the header taps that open other pages, and
 * the dialog shown after payment. Each test resets TeamFixture, creates an owner, signs that owner
 * in and builds the page with an is_pay extra. With false the page is plain. With true it adds the
 * invite dialog, whose confirm renames the team on the fixture server and in the title.
 */
package com.quarolia.zsxc.team.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.TeamFixture
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import com.quarolia.zsxc.team.TeamSetting
import com.quarolia.zsxc.team.invite.InviteActivity
import invite.InviteDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyTeamActivityTest {
    @Before
    fun setUp() = TeamFixture.reset()

    /**
     * The is_pay extra is always set, so the argument alone decides between the plain page and the
     * post-payment page.
     */
    private fun open(isPay: Boolean) = Robolectric.buildActivity(MyTeamActivity::class.java,
        Intent().putExtra("is_pay", isPay)).setup().get()

    @Test
    fun myTeamShowsTheTeamWithItsTwoTabs() {
        assertTrue(open(false).isFinishing) // no login token: the page closes at once
        val (owner, _) = TeamFixture.owner("home-owner")
        TeamFixture.signInApp(owner)
        val activity = open(false)
        // The condition never holds and the result is ignored; the call only lets queued loading
        // run before the header is read.
        idleUntil(2) { false }
        assertEquals("home-owner的团队", activity.findViewById<TextView>(R.id.title_text).text.toString())
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The tabs carry custom TextViews, so labels are read from each tab's customView; the
        // order of the two labels is asserted, not just their presence.
        assertEquals(listOf(activity.getString(R.string.zsxc_app_t_r_t), activity.getString(R.string.zsxc_app_t_t)),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        activity.findViewById<TextView>(R.id.name_text).performClick()
        // nextStartedActivity takes each started intent off the queue, so this check and the
        // TeamSetting check below each see only their own launch.
        assertEquals(InviteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.avatar_image).performClick()
        assertEquals(TeamSetting::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.icon_image).performClick()
        // icon_image closes the page.
        assertTrue(activity.isFinishing)
    }

    /** After paying (is_pay) the owner gets the invite dialog; a name confirmed there renames the team. */
    @Test
    fun afterPayTheInviteDialogRenamesTheTeam() {
        val (owner, code) = TeamFixture.owner("paid-owner")
        TeamFixture.signInApp(owner)
        val activity = open(true)
        // The dialog appears only after asynchronous loading, so the test polls ShadowDialog for
        // the latest dialog.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is InviteDialog })
        val dialog = ShadowDialog.getLatestDialog() as InviteDialog
        assertEquals(code, dialog.binding.tvTeamCode.text.toString())
        assertTrue(dialog.binding.hintText.text.contains(code))
        // Tapping the code copies the bare code, not the hint text around it.
        dialog.binding.tvTeamCode.performClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        dialog.binding.inputEdit.setText("外勤一组")
        dialog.binding.confirmText.performClick()
        // Both the server record and the title update asynchronously, so each is polled on its
        // own.
        assertTrue(idleUntil { TeamFixture.server.teams[code]!!.name == "外勤一组" })
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.title_text).text.toString() == "外勤一组" })
    }
}
