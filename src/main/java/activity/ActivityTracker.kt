package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the live activities in creation order and the current one (started or resumed, so the
 * process ON_START observers see it). Actions queued while no activity is resumed run on the next
 * resumed activity.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()
    var currentActivity: Activity? = null
    val pendingActions = mutableListOf<(Activity) -> Unit>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { it(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
