/*
 * Invoking it asks the home activity to update its permission hint.
 */
package app.home

import com.quarolia.camera.home.HomeActivity

class ReloadAction(val activity: HomeActivity) : () -> Unit {
    override fun invoke() = activity.updatePermissionHint()
}
