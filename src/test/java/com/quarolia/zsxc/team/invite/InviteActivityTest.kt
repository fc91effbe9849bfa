package com.quarolia.zsxc.team.invite

import android.content.ClipboardManager
import android.content.Context
import com.quarolia.zsxc.team.TeamFixture
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {
    @Before
    fun setUp() = TeamFixture.reset()

    @Test
    fun inviteShowsTheCodeAndCopiesTheInvitation() {
        val (owner, code) = TeamFixture.owner("inv-owner")
        TeamFixture.signInApp(owner)
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.binding.tvInviteCode.text.toString() == code })
        val text = activity.binding.tvInviteContent.text.toString()
        assertTrue(text, text.contains(code) && text.contains("inv-owner") && text.contains("inv-owner的团队") &&
            text.contains("/invite?code=$code"))
        activity.binding.tvCopyLink.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
