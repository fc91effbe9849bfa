package androidx.activity.result;

import ad.serial.ActivityCallback;
import ads.tracking.AdLoader;

/** Runs the callback on a unit, its result or null when it failed. */
public final class CallbackRunner {
    private final ActivityCallback callback;

    public CallbackRunner(ActivityCallback callback) {
        this.callback = callback;
    }

    public Object run(AdLoader loader) {
        Object result = callback.call(loader);
        return callback.isSuccess(result) ? result : null;
    }
}
