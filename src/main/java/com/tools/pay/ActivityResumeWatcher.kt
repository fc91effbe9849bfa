/*
 * Passes only activity-resume events to onResumeCallback and ignores every other lifecycle event.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityResumeWatcher(val onResumeCallback: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {

    /**
     * Runs for every activity that resumes anywhere in the application, so the callback must
     * filter for the activity it cares about.
     */
    override fun onActivityResumed(activity: Activity) {
        onResumeCallback.invoke(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
