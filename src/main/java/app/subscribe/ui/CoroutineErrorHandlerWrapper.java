/*
 * Coroutine exception handler that forwards each uncaught exception to an optional callback. It
 * registers under the standard handler key, so it takes the place of any other handler in the same
 * context.
 */
package app.subscribe.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandlerWrapper extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1 callback;

    public CoroutineErrorHandlerWrapper(Function1 function1) {
        super(CoroutineExceptionHandler.Key);
        this.callback = function1;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Function1 function1 = this.callback;
        // With a null callback the exception is dropped silently.
        if (function1 != null) {
            function1.invoke(th);
        }
    }
}
