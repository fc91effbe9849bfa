/*
 * Drives the message center and the notification prompt through real activity launches under
 * Robolectric, with push messages seeded on the shared test server. The first test follows the
 * seeded messages from the server to the unread badge on Settings, then to the list screen and on
 * to the detail screen. Each screen is built from the intent the one before it started, so its
 * steps must run in order. The second test switches the shadow notification manager off and then
 * on, to reach both branches of the prompt activity.
 */
package com.common.pay.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.settings.SettingsActivity
import geo.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TestServer

/** The message center behind the Settings message icon, and the notification permission prompt. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolves a view id from its resource name at run time; getIdentifier returns 0 when no id
     * has that name.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    @Test
    fun messageIconOpensTheListAndARowOpensTheMessage() {
        // The server's message list is shared between tests, so it is emptied before seeding.
        server.pushMessages.clear()
        // Two messages, one unread and one read: the Settings badge must become visible.
        server.pushMessages += mutableMapOf<String, Any?>("title" to "Team photos synced", "content" to "12 photos were uploaded", "isRead" to false)
        server.pushMessages += mutableMapOf<String, Any?>("title" to "Welcome", "content" to "Hello", "isRead" to true)
        AppStart.launchWithConsent()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue("unread badge", AppStart.waitFor { settings.findViewById<View>(id("badge_view")).visibility == View.VISIBLE })

        settings.findViewById<View>(id("iv_message")).performClick()
        val open = shadowOf(settings).nextStartedActivity
        assertEquals(MessageListActivity::class.java.name, open.component!!.className)
        val list = Robolectric.buildActivity(MessageListActivity::class.java, open).setup().get()
        // The list page is the first child of the content frame; it holds the toolbar at index 0
        // and the message rows at index 1.
        val page = (list.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup
        assertEquals("消息中心", (page.getChildAt(0) as Toolbar).title)
        val rows = page.getChildAt(1) as RecyclerView
        assertTrue(AppStart.waitFor { rows.adapter!!.itemCount == 2 })
        // A RecyclerView creates row views only once it is measured and laid out, so it is given a
        // 1080 by 1920 size first; without this, getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, detail.component!!.className)
        // Row 0 is the first seeded message, so its title and content must arrive as extras of the
        // detail intent.
        assertEquals("Team photos synced", detail.getStringExtra("title"))
        assertEquals("12 photos were uploaded", detail.getStringExtra("content"))
        val shown = Robolectric.buildActivity(MessageDetailActivity::class.java, detail).setup().get()
        val bar = ((shown.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).getChildAt(0) as Toolbar
        assertEquals("Team photos synced", bar.title)
        (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue("back closes the message", shown.isFinishing)
    }

    @Test
    fun permissionPromptLeadsToTheNotificationSettings() {
        // With notifications off, the prompt shows a dialog whose confirm button must open this
        // app's own notification settings page.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val prompt = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(id("confirm_ok_btn")).performClick()
        val open = shadowOf(prompt).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, open.action)
        assertEquals(app.packageName, open.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(true)
        // With notifications on, the prompt finishes itself straight after setup.
        assertTrue(Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get().isFinishing)
    }

    @After
    fun cleanUp() = AppStart.cleanUpReports()
}
