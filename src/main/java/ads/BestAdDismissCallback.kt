package ads

import android.app.Activity

/** Closes the placeholder page when no ad was shown. */
class BestAdDismissCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
