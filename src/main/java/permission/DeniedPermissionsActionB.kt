/*
 * Invoking it passes the saved list of denied permissions to the callback.
 */
package permission


class DeniedPermissionsActionB(
    private val callback: (List<String>) -> Unit,
    private val deniedPermissions: List<String>
) :
    Function0<Unit> {
    override fun invoke() {
        callback(deniedPermissions)
    }
}
