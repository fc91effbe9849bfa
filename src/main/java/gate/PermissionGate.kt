package gate

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.location.AppPrefs
import permission.PermissionHelper
import permission.PermissionRequest

/**
 * Location for the watermark: asks for the location permission, finds where the device is, stores
 * it in AppPrefs and then runs onGranted. onRefused runs when the permission is refused.
 */
object PermissionGate {

    fun request(activity: FragmentActivity, permissionList: List<String>?, onGranted: () -> Unit, onRefused: () -> Unit) {
        val permissions = permissionList ?: PermissionHelper.locationPermissions
        PermissionHelper.requestPermissions(
            activity,
            PermissionRequest(permissions, { locate(activity, onGranted) }, { onRefused() })
        )
    }

    /** Like request, but never asks: without the permission onRefused runs at once. */
    fun check(activity: FragmentActivity, permissionList: List<String>?, onGranted: () -> Unit, onRefused: () -> Unit) {
        if (PermissionHelper.hasPermissions(activity, permissionList ?: PermissionHelper.locationPermissions)) {
            locate(activity, onGranted)
        } else {
            onRefused()
        }
    }

    /**
     * Takes the newest last-known fix; without one, asks the network or GPS provider for a current
     * fix. A found location is stored, and onDone runs either way.
     */
    @SuppressLint("MissingPermission")
    private fun locate(context: Context, onDone: () -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (manager == null) {
            onDone()
            return
        }
        val lastKnown = manager.getProviders(true).mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
        if (lastKnown != null) {
            store(context, lastKnown, onDone)
            return
        }
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            onDone()
            return
        }
        LocationManagerCompat.getCurrentLocation(manager, provider, null, ContextCompat.getMainExecutor(context)) { location ->
            if (location != null) store(context, location, onDone) else onDone()
        }
    }

    private fun store(context: Context, location: Location, onDone: () -> Unit) {
        AppPrefs.getInstance(context).setStoredLocation(location.latitude, location.longitude)
        // The address the watermark shows: the nearest place the location SDK finds, kept as the pending address.
        TencentLocationManager.getInstance(context).requestSingleFreshLocation(TencentLocationRequest.create(), { located, _, _ ->
            located?.poiList?.firstOrNull()?.let { AppPrefs.getInstance(context).run { putString(KEY_PENDING_PATH, it.address ?: it.name) } }
            onDone()
        }, Looper.getMainLooper())
    }
}
