/*
 * A no-argument function that refreshes the home activity's permission hint.
 */
package app.home

import com.quarolia.camera.home.HomeActivity

class HomeRefreshLambda(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.updatePermissionHint()
    }
}
