/*
 * Accepts a NetworkInfo or null; any other type is rejected.
 */
package net.beldelix;

import android.net.NetworkInfo;

public final class NetworkInfoValidator implements AsyncFetcher.Predicate<Object, Boolean> {
    public NetworkInfoValidator() {
    }

    @Override
    public final Boolean validate(Object t) {
        return t instanceof NetworkInfo || t == null;
    }
}
