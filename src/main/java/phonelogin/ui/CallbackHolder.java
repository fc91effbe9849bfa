package phonelogin.ui;

import app.subscribe.ui.LoginCallbackLambda;

/**
 * Plain mutable holder. Every field stays null until assigned.
 */
public final class CallbackHolder {
    public PageCallback pageCallback;
    public OneKeyLoginCall errorListener;
    public LoginCallbackLambda errorCallback;
}
