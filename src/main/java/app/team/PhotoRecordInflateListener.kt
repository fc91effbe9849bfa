/*
 * After the ViewStub inflates, routes taps on its switch_button to PhotoRecordFragment through a
 * ClickRouter with index 1.
 */
package app.team

import android.view.View
import android.view.ViewStub
import app.subscribe.dialog.ClickRouter
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.mine.PhotoRecordFragment

internal class PhotoRecordInflateListener(
    private val fragment: PhotoRecordFragment
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        inflated.findViewById<View>(R.id.switch_button).setOnClickListener(
            ClickRouter(fragment, 1)
        )
        // A clickable root consumes touches, so taps on the inflated area do not reach the views
        // beneath it.
        inflated.isClickable = true
    }
}
