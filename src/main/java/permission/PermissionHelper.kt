package permission

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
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
     * its outcome; onAllGranted runs when nothing is left denied. With showRationale, or when the
     * system says the user should be told why, the rationale dialog comes first; cancelling it
     * counts as a denial.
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
        val ask = {
            val fragment = PermissionFragment()
            fragment.permissions = missing.toTypedArray()
            fragment.onResult = deliver
            activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
        }
        val info = rationaleProvider?.invoke(missing)
        if (info != null && (showRationale || missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })) {
            AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setMessage(info.message)
                .setPositiveButton(android.R.string.ok) { _, _ -> ask() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> deliver() }
                .setCancelable(false)
                .show()
        } else {
            ask()
        }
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
