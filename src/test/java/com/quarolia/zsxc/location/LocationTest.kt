/*
 * Exercises location handling on HomeActivity under Robolectric. The helper located grants
 * location permissions, enables the providers and feeds the shadow LocationManager one network fix
 * at fixed coordinates; GPS is switched on or off per test. The first test taps the location row
 * of the watermark editor, follows the started LocationListActivity, clicks its last place and
 * hands the result back to Home. It then checks that the place shows in the watermark and in the
 * editor, both at once and after a pause and resume. The second test runs with GPS off and a
 * stored team user. It checks the stored coordinates and shown properties, and that the settings
 * banner opens the system location settings.
 */
package com.quarolia.zsxc.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import app.team.ui.CoroutineTools
import app.util.GsonHolder
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.watermark.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import watermark.AttendanceWatermarkView
import watermark.BaseWatermarkView
import watermark.PropertyType

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    /**
     * manualLocationEnabled is a static flag on BaseWatermarkView, so it is cleared after each
     * test to keep a hand-entered location from leaking into the next.
     */
    @After fun closePages() {
        closeAll()
        BaseWatermarkView.manualLocationEnabled = false
    }

    /** The device stands at a known place, with location allowed; nothing typed by hand yet. */
    private fun located(gps: Boolean) {
        BaseWatermarkView.manualLocationEnabled = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The fix comes from the network provider, which stays enabled even when GPS is off. Its
        // time is set to now.
        manager.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis() })
    }

    /** On Home's default watermark, the location row opens the nearby places; the one picked shows in the address line. */
    @Test
    fun pickedPlaceShowsInHomesAddressLine() {
        located(true)
        consented()
        val page = start(HomeActivity::class.java)
        val home = page.get()
        // A lambda rather than a value, so each check reads the watermark view Home holds at that
        // moment.
        val mark = { home.binding.watermarkSuitView.foregroundLayout.watermarkView as AttendanceWatermarkView }
        val address = awaitValue { home.settings.getPendingPath() }
        // Waits until the located address is shown, so the later check proves the picked place
        // replaced it.
        until { mark().binding.dateText.text.endsWith(address) }
        tapWatermark(home.binding.watermarkSuitView)
        editRow(home.watermarkController!!, PropertyType.Location).root.performClick()
        idle()
        // Home is paused while the place list runs; the later resume then triggers Home's own
        // refresh, which the second check must survive.
        page.pause()
        // The recorded intent is reused below, both to start the list page and to route its result
        // back through receiveResult.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(LocationListActivity::class.java.name, started.intent.component!!.className)

        val places = start(LocationListActivity::class.java, started.intent).get()
        until { places.adapter.itemCount > 0 }
        layout(places.window.decorView)
        // The name is captured from the adapter's data before the click. Index itemCount - 1 in
        // the next line points at this same last entry.
        val place = places.adapter.pois.last().name
        places.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(places.adapter.itemCount - 1)!!.itemView.performClick()
        assertTrue(places.isFinishing)
        // Passes the list page's result code and intent to Home as the answer to the request it
        // started.
        shadowOf(home).receiveResult(started.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        // Shown at once, and still after Home's own refresh of the located address, in the watermark and the editor.
        fun shown() {
            assertEquals(View.VISIBLE, mark().binding.clAddress.visibility)
            assertTrue(mark().binding.dateText.text.endsWith(place))
            assertTrue(home.watermarkController!!.editAdapter.items.first { it.type == PropertyType.Location }.let { it.isShow && it.text.endsWith(place) })
        }
        shown()
        page.resume()
        idle()
        shown()
    }

    /** Home shows the located coordinates and address, a team user's too; with GPS off a banner leads to the location settings. */
    @Test
    fun homeKeepsTheLocationCurrentAndFlagsGpsOff() {
        located(false)
        consented()
        // Stores a team user parsed with Gson from a JSON string holding a token and a team name,
        // so Home treats the session as a team user's.
        CoroutineTools.saveUser(GsonHolder.gson.fromJson("""{"token":"team-token","teamInfo":{"name":"Team Blue"}}""", TeamUserInfo::class.java), false)
        val home = start(HomeActivity::class.java).get()
        val address = awaitValue { home.settings.getPendingPath() }
        // The first element of the stored pair is compared with the simulated latitude, within a
        // tolerance of 1e-6.
        assertEquals(31.2304, home.settings.getStoredLocation()!!.first, 1e-6)
        // Returns an empty string when the view, its info or its property list is null, so the
        // polling below can keep waiting instead of failing early.
        fun shown(type: PropertyType) = home.binding.watermarkSuitView.foregroundLayout.watermarkView?.watermarkInfo?.properties?.first { it.type == type }?.value ?: ""
        until { shown(PropertyType.Location).endsWith(address) }
        assertTrue(shown(PropertyType.Coordinate).contains("31.2304"))

        val banner = home.findViewById<View>(R.id.tv_go_setting)
        // The banner's parent container is what turns visible when GPS is disabled.
        assertEquals(View.VISIBLE, (banner.parent as View).visibility)
        banner.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }
}
