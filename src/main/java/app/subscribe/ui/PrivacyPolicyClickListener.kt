/*
 * Listener built on ClickListenerBase with a color. It opens the activity's privacyUrl in
 * WebClientActivity, titled with the privacy policy string.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.module.login.ALiLoginActivity

class PrivacyPolicyClickListener(val activity: ALiLoginActivity, color: Int) : ClickListenerBase(color) {
    override fun onClick(view: View) {
        WebClientActivity.start(activity, activity.privacyUrl, activity.getString(R.string.str_privacy_policy))
    }
}
