/*
 * Back-press handler for the no-SMS page, enabled from creation. It logs the press, tells the
 * registered phone-login listener that the "sms_login" page closed, and then finishes the host
 * activity.
 */
package phone.login;

import androidx.activity.OnBackPressedCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;

import phonelogin.ui.Logger2;
import login.PhoneLoginListener;

public final class NoSmsBackCallback extends OnBackPressedCallback {
    public final PlNoSmsFrag fragment;

    public NoSmsBackCallback(PlNoSmsFrag plNoSmsFrag) {
        super(true);
        this.fragment = plNoSmsFrag;
    }

    @Override
    public final void handleOnBackPressed() {
        Logger2.log("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
        PhoneLoginListener callback = PhoneLoginHelper.INSTANCE.getMPlCallback();
        if (callback != null) {
            callback.onPageClosed("sms_login");
        }
        // The finish runs whether or not a listener is registered, so back always closes the
        // activity.
        fragment.requireActivity().finish();
    }
}
