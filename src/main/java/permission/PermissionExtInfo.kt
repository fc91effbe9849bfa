package permission

/**
 * Title and message text for the permission popup and confirm dialog.
 */
data class PermissionExtInfo(val title: String, val message: String)
