package app.subscribe.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import z9.f0_2;

public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements f0_2 {
    public CoroutineErrorHandler2() {
        // Keyed by f0_2.a_2.a; a coroutine context holds one element per key.
        super(f0_2.a_2.a);
    }

    // Exceptions are ignored.
    @Override
    public final void s(CoroutineContext coroutineContext, Throwable th) {
    }
}
