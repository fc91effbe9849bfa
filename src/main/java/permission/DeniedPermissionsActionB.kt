package permission

import p5.f

/**
 * Passed to the confirm dialog, it reports the denied permissions to callback.
 */
class DeniedPermissionsActionB(
    private val callback: f,
    private val deniedPermissions: List<String>
) :
    Function0<Unit> {
    override fun invoke() {
        callback.a(deniedPermissions)
    }
}
