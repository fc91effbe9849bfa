/*
 * Opens the SMS login activity from the controller's activity with source "one_login_open"; unlike
 * the other entries, it does not consult the login callback.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.View;

import com.callaren.phonelogin.page.PlNoteLoginActivity;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final LoginViewDelegate viewDelegate;

    public SmsLoginClickListener(LoginViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.viewDelegate.page.activity;
        PlNoteLoginActivity.Companion.start(activity, "one_login_open");
    }
}
