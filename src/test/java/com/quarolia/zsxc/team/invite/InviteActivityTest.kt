/*
 * Drives InviteActivity and TeamSetting under Robolectric, with TeamFixture reset before each
 * test. The invite test signs an owner in and waits for the code to load. It then checks the
 * invitation text and that the copy link puts exactly that text on the clipboard. The settings
 * test flips both radio buttons, then reopens the page to show that the choice comes back from
 * AppPrefs.
 */
package com.quarolia.zsxc.team.invite

import android.content.ClipboardManager
import app.location.AppPrefs
import com.quarolia.zsxc.team.TeamFixture
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import com.quarolia.zsxc.team.TeamSetting
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Inviting members (InviteActivity) and the team sync settings (TeamSetting). */
@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {
    @Before
    fun setUp() = TeamFixture.reset()

    @Test
    fun inviteShowsTheCodeAndCopiesTheInvitation() {
        val (owner, code) = TeamFixture.owner("inv-owner")
        TeamFixture.signInApp(owner)
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // The code loads asynchronously, so the test polls until the field equals the code that
        // TeamFixture.owner returned.
        assertTrue(idleUntil { activity.binding.tvInviteCode.text.toString() == code })
        val text = activity.binding.tvInviteContent.text.toString()
        // The assertion message is the text itself, so a failure prints the invitation the page
        // built.
        assertTrue(text, text.contains(code) && text.contains("inv-owner") && text.contains("inv-owner的团队") &&
            text.contains("/invite?code=$code"))
        activity.binding.tvCopyLink.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun syncSwitchesAreKeptInPrefs() {
        fun open() = Robolectric.buildActivity(TeamSetting::class.java).setup().get()
        val page = open()
        assertEquals(listOf(true, false), listOf(page.binding.firstRadio.isChecked, page.binding.secondRadio.isChecked))
        page.binding.firstRadio.performClick()
        page.binding.secondRadio.performClick()
        val prefs = AppPrefs.getInstance(page)
        // The defaults passed here match the page's first state (true, false), so a key that was
        // never written would read as unchanged and fail.
        assertEquals(listOf(false, true), listOf(prefs.getBoolean(prefs.syncSwitchKey, true), prefs.getBoolean(prefs.localSyncKey, false)))
        // A fresh activity must show the stored values rather than its own defaults.
        val again = open()
        assertEquals(listOf(false, true), listOf(again.binding.firstRadio.isChecked, again.binding.secondRadio.isChecked))
    }
}
