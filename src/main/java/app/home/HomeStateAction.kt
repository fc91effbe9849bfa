/*
 * Invoking it refreshes the location watermark on the home activity.
 */
package app.home

import com.quarolia.camera.home.HomeActivity

class HomeStateAction(val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.updateLocationWatermark()
    }
}
