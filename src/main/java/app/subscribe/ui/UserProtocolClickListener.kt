/*
 * Click listener for the login screen that opens the activity's user protocol URL in
 * WebClientActivity under the user-protocol title. The colour resource goes to ClickListenerBase.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.module.login.ALiLoginActivity

class UserProtocolClickListener(
    private val activity: ALiLoginActivity,
    colorRes: Int
) : ClickListenerBase(colorRes) {

    override fun onClick(view: View) {
        WebClientActivity.start(
            activity,
            activity.userProtocolUrl,
            activity.getString(R.string.str_user_protocol)
        )
    }
}
