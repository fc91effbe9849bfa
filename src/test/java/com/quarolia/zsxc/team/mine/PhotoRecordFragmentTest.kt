/*
 * Checks the photo record tab of MyTeamActivity. openRecords seeds the owner's team on the fixture
 * server with photo records, signs in, opens the page and returns the tab's RecyclerView. The test
 * expects records to arrive in pages of ten, with the next page loaded when the list scrolls to
 * its last loaded row. A tap on a photo must open ImageDisplayActivity with that record's URLs and
 * the tapped index.
 */
package com.quarolia.zsxc.team.mine

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.R
import com.quarolia.zsxc.image.ImageDisplayActivity
import com.quarolia.zsxc.team.TeamFixture
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoRecordFragmentTest {
    @Before
    fun setUp() = TeamFixture.reset()

    private fun openRecords(name: String, rows: Int): Pair<MyTeamActivity, RecyclerView> {
        val (owner, code) = TeamFixture.owner(name)
        val now = System.currentTimeMillis()
        // Each row i has two photos, i-a and i-b, and a takenAt one second earlier per i, so row 0
        // (m0) is the newest and is expected first.
        repeat(rows) { i ->
            TeamFixture.server.teams[code]!!.photos += mapOf("memberInfo" to mapOf("id" to 1, "teamNickname" to "m$i"),
                "location" to "site $i", "formattedDate" to "2020/01/05", "time" to "08:0$i",
                "photoList" to listOf(mapOf("url" to "http://img/$i-a.jpg"), mapOf("url" to "http://img/$i-b.jpg")),
                "takenAt" to now - i * 1000L)
        }
        TeamFixture.signInApp(owner)
        val activity = Robolectric.buildActivity(MyTeamActivity::class.java, Intent()).setup().get()
        idleUntil(1) { false }
        // The fragment is found by type among the activity's fragments; first throws if the tab
        // was never created.
        val fragment = activity.supportFragmentManager.fragments.first { it is PhotoRecordFragment }
        return activity to fragment.requireView().findViewById(R.id.photo_list)
    }

    @Test
    fun recordsLoadPageByPageAndOpenTheViewer() {
        val (activity, list) = openRecords("photo-owner", 12)
        // With 12 rows and pages of 10, the first load shows 10, and scrolling to position 9, the
        // last loaded, brings the remaining 2 for 12.
        assertTrue(idleUntil { list.adapter!!.itemCount == 10 })
        list.scrollToPosition(9)
        assertTrue(idleUntil { list.adapter!!.itemCount == 12 })
        // Scrolls back so that a view holder is bound for position 0 before it is read.
        list.scrollToPosition(0)
        idleUntil(1) { false }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("m0", row.findViewById<android.widget.TextView>(R.id.name).text.toString())
        val photos = row.findViewById<RecyclerView>(R.id.photo_list)
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.photo_image).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(ImageDisplayActivity::class.java.name, viewer.component!!.className)
        // Photo 1 of row 0 was tapped, so the viewer receives both of that row's URLs and index 1.
        assertArrayEquals(arrayOf("http://img/0-a.jpg", "http://img/0-b.jpg"), viewer.getStringArrayExtra("image_list"))
        assertEquals(1, viewer.getIntExtra("index", -1))
    }
}
