/*
 * Back-press handler for the phone input page, enabled from creation. It logs the press, reports
 * the "sms_login" page as closed to the phone-login listener if one is set, and finishes the host
 * activity.
 */
package phone.login;

import androidx.activity.OnBackPressedCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

import phonelogin.ui.Logger2;
import login.PhoneLoginListener;

public final class PhoneInputBackCallback extends OnBackPressedCallback {
    public final PlPhoneInputFrag fragment;

    public PhoneInputBackCallback(PlPhoneInputFrag plPhoneInputFrag) {
        super(true);
        this.fragment = plPhoneInputFrag;
    }

    @Override
    public final void handleOnBackPressed() {
        Logger2.log("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
        PhoneLoginListener callback = PhoneLoginHelper.INSTANCE.getMPlCallback();
        if (callback != null) {
            callback.onPageClosed("sms_login");
        }
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        this.fragment.requireActivity().finish();
    }
}
