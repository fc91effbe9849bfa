/*
 * Takes the first child of the activity's content frame, registers a KeyboardLayoutListener built
 * with this watcher on that child's global layout events, and stores the child's layout params.
 */
package app.subscribe.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class ActivityContentWatcher(val activity: Activity) {

    val contentView: View?

    var usableHeight = 0

    val contentParams: FrameLayout.LayoutParams

    init {
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        contentView = content.getChildAt(0)
        //添加一个监听器
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener( KeyboardLayoutListener(this))
        // Throws if the frame has no child or the child's params are not FrameLayout params.
        contentParams = contentView?.layoutParams as FrameLayout.LayoutParams
    }

}
