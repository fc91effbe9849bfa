/*
 * Coroutine context element that forwards uncaught coroutine exceptions to the error callback held
 * in a shared CallbackHolder.
 */
package phonelogin.ui;

import app.subscribe.ui.LoginCallbackLambda;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CallbackHolder holder;

    public CoroutineErrorHandler(CallbackHolder holder) {
        // Registering under the standard Key is what lets coroutines find this element as their
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.holder = holder;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Read at failure time, so a callback set after construction is still used; with none set,
        // the exception goes no further here.
        LoginCallbackLambda callback = this.holder.errorCallback;
        if (callback != null) {
            callback.invoke(exception);
        }
    }
}
