/*
 * Mutable holder for the page callback and two error hooks; CoroutineErrorHandler reads
 * errorCallback from it.
 */
package phonelogin.ui;

import app.subscribe.ui.LoginCallbackLambda;
import login.PhoneLoginListener;

public final class CallbackHolder {
    public PhoneLoginListener pageCallback;
    public OneKeyLoginCall errorListener;
    public LoginCallbackLambda errorCallback;
}
