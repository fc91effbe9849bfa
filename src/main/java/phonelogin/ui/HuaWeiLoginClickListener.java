/*
 * Handles the Huawei login entry. When the controller requires privacy consent and it has not yet
 * been given, it shows a consent dialog on the top activity whose confirm action requests the
 * login dialog, or shows a short toast if no activity is on top. Otherwise it requests the login
 * dialog straight away. Nothing happens without a registered callback.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;

public final class HuaWeiLoginClickListener implements View.OnClickListener {
    public final LoginViewDelegate viewDelegate;

    public HuaWeiLoginClickListener(LoginViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            if (this.viewDelegate.page.privacyRequired) {
                if (helper.getOneKeyPrivacyState()) {
                    helper.getPlCallback().onLoginDialogRequested("one_key_login");
                } else {
                    Activity topActivity = helper.getTopActivity();
                    if (topActivity != null) {
                        (new LoginDialogHost(topActivity, new OneKeyLoginAction())).show();
                    } else {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(PhoneLoginHelper.INSTANCE.getApplication(), R.string.pl_str_login_before_read_privacy, 0).show();
                    }
                }
            } else {
                helper.getPlCallback().onLoginDialogRequested("one_key_login");
            }

        }
    }
}
