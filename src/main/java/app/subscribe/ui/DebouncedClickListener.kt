/*
 * Click listener that runs block at most once per 500 ms for each view. The last accepted click
 * time is stored in that view's own tag.
 */
package app.subscribe.ui

import android.os.SystemClock
import android.view.View
import com.base.subscribe.R

class DebouncedClickListener(val block: (View) -> Unit) : View.OnClickListener {

    val throttleInterval: Long = 500

    override fun onClick(view: View) {
        val currentTime = SystemClock.uptimeMillis()
        // A view with no stored time counts as time 0.
        val lastClickTime = view.getTag(R.id.sub_click_timestamp) as? Long ?: 0L
        if (currentTime - lastClickTime > throttleInterval) {
            view.setTag(R.id.sub_click_timestamp, currentTime)
            block(view)
        }
    }

}
