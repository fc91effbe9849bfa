package com.quarolia.zsxc.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.watermark.AppUnderTest
import com.quarolia.zsxc.watermark.AppUnderTest.idle
import com.quarolia.zsxc.watermark.AppUnderTest.layout
import com.quarolia.zsxc.watermark.AppUnderTest.until
import com.quarolia.zsxc.watermark.AppUnderTest.awaitValue
import watermark.BaseWatermarkView
import app.location.AppPrefs
import com.quarolia.zsxc.watermark.ui.EditAdapter
import com.quarolia.zsxc.databinding.ItemWatermarkEditBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watermark.PropertyType

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device stands at a known place, with location on and allowed. */
    private fun located(gps: Boolean = true) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis()
        })
    }

    /** Job 28: the location item opens the nearby places; the one picked becomes the watermark's location. */
    @Test
    fun pickedPlaceBecomesTheWatermarkLocation() {
        BaseWatermarkView.manualLocationEnabled = false
        located()
        AppPrefs.getInstance(app).run { putString(KEY_PENDING_PATH, "Old Street") }
        val activity = AppUnderTest.openSavePage()
        AppUnderTest.tapWatermark(activity)
        val list = activity.editDialog!!.binding.editList
        layout(list)
        val index = (list.adapter as EditAdapter).items.indexOfFirst { it.type == PropertyType.Location }
        list.scrollToPosition(index)
        layout(list)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
        AppUnderTest.savePage.pause()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationListActivity::class.java.name, started.intent.component!!.className)

        val places = Robolectric.buildActivity(LocationListActivity::class.java, started.intent).setup().get()
        until { places.adapter.itemCount > 0 }
        val recycler = places.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        layout(places.window.decorView)
        val place = places.adapter.pois[0].name
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(places.isFinishing)
        assertEquals(place, shadowOf(places).resultIntent.getStringExtra("poi"))
        shadowOf(activity).receiveResult(started.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        AppUnderTest.savePage.resume()
        // Coming back refreshes the located address; the picked place stays.
        idle()
        assertTrue(activity.binding.watermarkSuitView.getText(PropertyType.Location).endsWith(place))
        assertTrue((list.adapter as EditAdapter).items.first { it.type == PropertyType.Location }.text.endsWith(place))
    }

    /** Job 29: Home shows the located coordinates and address; with GPS off a banner leads to the location settings. */
    @Test
    fun homeKeepsTheLocationCurrentAndFlagsGpsOff() {
        BaseWatermarkView.manualLocationEnabled = false
        located(gps = false)
        AppUnderTest.consented()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val address = awaitValue { home.settings.getPendingPath() }
        assertEquals(31.2304, home.settings.getStoredLocation()!!.first, 1e-6)
        val shown = home.binding.watermarkSuitView.watermarkInfo.properties
        assertTrue(shown.first { it.type == PropertyType.Coordinate }.value.contains("31.2304"))
        assertTrue(shown.first { it.type == PropertyType.Location }.value.endsWith(address))

        val banner = home.findViewById<View>(R.id.tv_go_setting)
        assertEquals(View.VISIBLE, (banner.parent as View).visibility)
        banner.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }
}
