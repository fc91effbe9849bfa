/*
 * Handles the close button. It notifies the registered login callback, if one exists, that the
 * one-key page closed, then quits the auth page through the delegate's controller even when no
 * callback is set.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final LoginViewDelegate viewDelegate;

    public CloseClickListener(LoginViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {

            helper.getPlCallback().onPageClosed("one_key_login");

        }

        this.viewDelegate.page.authHelper.quitLoginPage();
    }
}
