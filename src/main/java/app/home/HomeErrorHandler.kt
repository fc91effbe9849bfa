package app.home

import com.quarolia.camera.home.HomeActivity

/**
 * The throwable is ignored; handleError runs for every error.
 */
class HomeErrorHandler(val activity: HomeActivity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        activity.handleError()
    }
}
