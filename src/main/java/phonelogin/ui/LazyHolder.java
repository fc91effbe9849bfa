package phonelogin.ui;

import app.pool.ObjectPool;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * One lazily built instance is shared process-wide.
 */
public final class LazyHolder extends ObjectPool<Object> {
    public static final Lazy lazyInstance$delegate;

    public LazyHolder() {
        super(2);
    }

    /** This holder keeps the phone login's preferences; they are what it hands out. */
    @Override
    public Object create() {
        return getValue();
    }

    static {
        // SYNCHRONIZED runs the initializer at most once; concurrent readers wait for it.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        Function0 initializer = NewInstanceProvider.INSTANCE;
        lazyInstance$delegate = LazyKt.lazy(mode, initializer);
    }

}
