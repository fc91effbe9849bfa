package phonelogin.ui;

import app.subscribe.ui.LoginCallbackLambda;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Forwards uncaught coroutine exceptions to holder.errorCallback, read on each failure.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements z9.f0_2 {
    public final CallbackHolder holder;

    public CoroutineErrorHandler(CallbackHolder holder) {
        super(z9.f0_2.a_2.a);
        this.holder = holder;
    }

    @Override
    public final void s(CoroutineContext context, Throwable exception) {
        LoginCallbackLambda callback = this.holder.errorCallback;
        // With no callback set, the exception is dropped.
        if (callback != null) {
            callback.invoke(exception);
        }
    }
}
