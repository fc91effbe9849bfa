package com.quarolia.zsxc.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import app.location.AppPrefs
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.watermark.*
import com.quarolia.zsxc.watermark.ui.EditAdapter
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import watermark.BaseWatermarkView
import watermark.PropertyType

@RunWith(RobolectricTestRunner::class)
class LocationTest {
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
        manager.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis() })
    }

    /** Job 28: the location item opens the nearby places; the one picked becomes the watermark's location and stays. */
    @Test
    fun pickedPlaceBecomesTheWatermarkLocation() {
        located(true)
        AppPrefs.getInstance(app).run { putString(KEY_PENDING_PATH, "Old Street") }
        val activity = openSavePage()
        tapWatermark(activity)
        editRow(activity, PropertyType.Location).root.performClick()
        idle()
        savePage.pause()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationListActivity::class.java.name, started.intent.component!!.className)

        val places = start(LocationListActivity::class.java, started.intent).get()
        until { places.adapter.itemCount > 0 }
        layout(places.window.decorView)
        val place = places.adapter.pois[0].name
        places.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(places.isFinishing)
        assertEquals(place, shadowOf(places).resultIntent.getStringExtra("poi"))
        shadowOf(activity).receiveResult(started.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        // Coming back refreshes the located address; the picked place stays.
        savePage.resume()
        idle()
        assertTrue(activity.binding.watermarkSuitView.watermarkInfo.properties.first { it.type == PropertyType.Location }.value.endsWith(place))
        assertTrue((activity.editDialog!!.binding.editList.adapter as EditAdapter).items.first { it.type == PropertyType.Location }.text.endsWith(place))
    }

    /** Job 29: Home shows the located coordinates and address; with GPS off a banner leads to the location settings. */
    @Test
    fun homeKeepsTheLocationCurrentAndFlagsGpsOff() {
        located(false)
        consented()
        val home = start(HomeActivity::class.java).get()
        val address = awaitValue { home.settings.getPendingPath() }
        assertEquals(31.2304, home.settings.getStoredLocation()!!.first, 1e-6)
        fun shown(type: PropertyType) = home.binding.watermarkSuitView.foregroundLayout.watermarkView?.watermarkInfo?.properties?.first { it.type == type }?.value ?: ""
        until { shown(PropertyType.Location).endsWith(address) }
        assertTrue(shown(PropertyType.Coordinate).contains("31.2304"))

        val banner = home.findViewById<View>(R.id.tv_go_setting)
        assertEquals(View.VISIBLE, (banner.parent as View).visibility)
        banner.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }
}
