/*
 * Stores the saved result in the activity's resultFlag, then starts video recording with the given
 * callback.
 */
package com.quarolia.camera.home

class BooleanCallback(
    private val activity: HomeActivity,
    private val callback: () -> Unit
) : (Boolean) -> Unit
{
    override fun invoke(saved: Boolean): Unit {
        activity.resultFlag = saved
        HomeActivity.startVideoRecording(activity, callback)
    }
}
