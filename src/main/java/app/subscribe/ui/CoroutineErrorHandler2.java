package app.subscribe.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler2() {
        // Keyed by CoroutineExceptionHandler.Key; a coroutine context holds one element per key.
        super(CoroutineExceptionHandler.Key);
    }

    // Exceptions are ignored.
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
