package c8

import com.quarolia.zsxc.location.LocationListActivity

/** Location permission refused: there is nothing to list, so the page closes without a result. */
class RequestCallback(private val activity: LocationListActivity) : (List<String>) -> Unit {
    override fun invoke(denied: List<String>) {
        activity.finish()
    }
}
