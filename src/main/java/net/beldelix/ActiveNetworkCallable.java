/*
 * Callable that returns the active NetworkInfo from the application context's ConnectivityManager,
 * or null when no network is active.
 */
package net.beldelix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

public final class ActiveNetworkCallable implements Callable<NetworkInfo> {
    public final Context context;

    public ActiveNetworkCallable(Context context2) {
        this.context = context2;
    }

    @Override
    public final NetworkInfo call() throws Exception {
        // A null context reaches this call, which throws NullPointerException.
        return ((ConnectivityManager) this.context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
    }
}
