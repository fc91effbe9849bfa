/*
 * Runs once location permission is granted. It asks for one fresh location fix and fills the
 * activity's place list with the places that fix reports.
 */
package c8

import android.os.Looper
import com.quarolia.zsxc.location.LocationListActivity
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

/** Location permission granted: locates once and lists the places around the device. */
class GrantCallback(private val activity: LocationListActivity) : (List<String>) -> Unit {
    override fun invoke(granted: List<String>) {
        TencentLocationManager.getInstance(activity).requestSingleFreshLocation(
            TencentLocationRequest.create(),
            object : TencentLocationListener {
                override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                    // A failed fix or a missing location leaves the current list as it is.
                    if (error != TencentLocationListener.ERROR_OK || location == null) return
                    // Clearing first makes the list hold only this fix's places.
                    activity.adapter.pois.clear()
                    activity.adapter.pois.addAll(location.poiList)
                    activity.adapter.notifyDataSetChanged()
                }
            },
            Looper.getMainLooper()
        )
    }
}
