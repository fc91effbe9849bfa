package app.subscribe.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import z9.f0_2;

public final class CoroutineErrorHandlerWrapper extends AbstractCoroutineContextElement implements f0_2 {
    public final Function1 callback;

    public CoroutineErrorHandlerWrapper(Function1 function1) {
        super(f0_2.a_2.a);
        this.callback = function1;
    }

    @Override
    public final void s(CoroutineContext coroutineContext, Throwable th) {
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(th);
        }
    }
}
