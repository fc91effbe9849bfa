package app.home

import com.quarolia.camera.home.HomeActivity

/**
 * The throwable is ignored; the loading view is dismissed on every completion.
 */
class HomeErrorHandler(val activity: HomeActivity) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        activity.postDeferred()
    }
}
