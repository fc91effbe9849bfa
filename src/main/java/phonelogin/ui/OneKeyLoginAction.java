/*
 * Confirm action for the privacy dialog: it requests the login dialog from the login callback and
 * returns null.
 */
package phonelogin.ui;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.jvm.functions.Function0;

public final class OneKeyLoginAction implements Function0 {
    @Override
    public final Object invoke() {
        PhoneLoginHelper.INSTANCE.getPlCallback().onLoginDialogRequested("one_key_login");
        return null;
    }
}
