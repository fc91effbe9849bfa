package ad.serial;

import ads.tracking.AdLoader;

/** What a serial slot does with a picked unit (show it), and whether the result counts as done. */
public abstract class ActivityCallback {
    public abstract Object call(AdLoader loader);

    public abstract boolean isSuccess(Object result);
}
