package phonelogin.ui;

import app.subscribe.ui.LoginCallbackLambda;

/**
 * Plain mutable holder. Every field stays null until assigned.
 */
public final class CallbackHolder {
    public PageCallback pageCallback;
    public AdCallback errorListener;
    public LoginCallbackLambda errorCallback;
}
