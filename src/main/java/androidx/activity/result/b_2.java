package androidx.activity.result;

import ad.serial.ActivityCallback;
import ads.tracking.AdLoader;

/** The project's helper (its obfuscated name kept): runs the callback on a unit, its result or null when it failed. */
public final class b_2 {
    private final ActivityCallback callback;

    public b_2(ActivityCallback callback) {
        this.callback = callback;
    }

    public Object a(AdLoader loader) {
        Object result = callback.call(loader);
        return callback.isSuccess(result) ? result : null;
    }
}
