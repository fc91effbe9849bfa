/*
 * Wraps opening the login web page, with the controller's activity and the given bundle, in a
 * Runnable so it can be queued and run later.
 */
package phonelogin.ui;

import android.os.Bundle;

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity;

public final class LoginBundleTask implements Runnable {
    public final LoginPageController controller;
    public final Bundle bundle;

    public LoginBundleTask(LoginPageController controller, Bundle bundle) {
        this.controller = controller;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        LoginPageController controller = this.controller;
        int flag = PhoneLoginWebClientActivity.DEFAULT_FLAG;
        app.util.AppHelpers.openLoginWebPage(controller.activity, bundle);
    }
}
