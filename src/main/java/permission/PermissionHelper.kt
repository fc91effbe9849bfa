package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: checks, and requests that first explain themselves with the rationale text
 * when the user has turned a permission down before.
 */
object PermissionHelper {
    val cameraPermissions = listOf(Manifest.permission.CAMERA)
    val audioPermissions = listOf(Manifest.permission.RECORD_AUDIO)
    val phonePermissions = listOf(Manifest.permission.READ_PHONE_STATE)
    val locationPermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val storagePermissions = when {
        Build.VERSION.SDK_INT >= 33 -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    val mediaPermissions = if (Build.VERSION.SDK_INT >= 33) {
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    val galleryPermissions = mediaPermissions

    fun hasPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(
        activity: FragmentActivity,
        request: PermissionRequest,
        rationaleProvider: ((List<String>) -> PermissionExtInfo)? = null,
        showRationale: Boolean = false,
        requestCode: Int = 0,
        onAllGranted: (() -> Unit)? = null,
    ) = requestPermissions(activity, listOf(request), onAllGranted, rationaleProvider, showRationale)

    fun requestWithRationale(
        activity: FragmentActivity,
        request: PermissionRequest,
        rationaleProvider: ((List<String>) -> PermissionExtInfo)? = null,
        showRationale: Boolean = false,
    ) = requestPermissions(activity, listOf(request), null, rationaleProvider, showRationale)

    fun request(
        activity: FragmentActivity,
        request: PermissionRequest,
        rationaleProvider: ((List<String>) -> PermissionExtInfo)? = null,
        showRationale: Boolean = false,
        requestCode: Int = 0,
    ) = requestPermissions(activity, listOf(request), null, rationaleProvider, showRationale)

    /**
     * Asks for the permissions of all requests that are not granted yet, then tells each request
     * its outcome; onAllGranted runs when nothing is left denied. The rationale, when given, is
     * shown while the system asks; with showRationale a confirm dialog comes first, and cancelling
     * it counts as a denial.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        requests: List<PermissionRequest>,
        onAllGranted: (() -> Unit)? = null,
        rationaleProvider: ((List<String>) -> PermissionExtInfo)? = null,
        showRationale: Boolean = false,
    ) {
        val missing = requests.flatMap { it.permissions }.distinct().filter { !hasPermissions(activity, listOf(it)) }
        val deliver = {
            requests.forEach { request ->
                val denied = request.permissions.filter { !hasPermissions(activity, listOf(it)) }
                if (denied.isEmpty()) request.onGranted?.invoke(request.permissions) else request.onDenied?.invoke(denied)
            }
            if (requests.all { hasPermissions(activity, it.permissions) }) onAllGranted?.invoke()
        }
        if (missing.isEmpty()) {
            deliver()
            return
        }
        if (rationaleProvider != null) {
            // The explanation shows at the top of the screen while the system asks; with
            // showRationale a confirm dialog comes first (PermissionRequestHandler).
            PermissionRequestHandler(rationaleProvider, showRationale, showRationale)
                .requestPermissions(activity, ArrayList(missing)) { deliver() }
        } else {
            ask(activity, missing, deliver)
        }
    }

    /** Runs the system request for permissions; onResult runs once the user has answered. */
    fun ask(activity: FragmentActivity, permissions: List<String>, onResult: () -> Unit) {
        val fragment = PermissionFragment()
        fragment.permissions = permissions.toTypedArray()
        fragment.onResult = onResult
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
    }

    /** Headless fragment that runs one system permission request and removes itself after. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: (() -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onResult?.invoke()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else {
                launcher.launch(permissions)
            }
        }

        companion object {
            const val TAG = "permission_request"
        }
    }
}
