package permission

/**
 * Permissions asked together, with what to run when all of them are granted and with the ones
 * denied.
 */
class PermissionRequest(
    val permissions: List<String>,
    val onGranted: ((List<String>) -> Unit)? = null,
    val onDenied: ((List<String>) -> Unit)? = null,
)
