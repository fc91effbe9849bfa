/*
 * Returns a device ID from a process-wide provider held in DeviceIdHolder, working under a lock on
 * DeviceIdHolder.class. It rejects a null context and any call made on the main thread. It creates
 * the provider on first use and then asks it for an ID. A missing provider, or any exception from
 * getId, gives null.
 */
package net.beldelix;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;

import deviceid.DeviceIdHolder;
import deviceid.DeviceIdProvider;
import providers.DeviceIdProviderFactory;

public final class ContextTaskCallable implements Callable<String> {
    public final Context context;

    public ContextTaskCallable(Context context2) {
        this.context = context2;
    }

    @Override
    public final String call() throws Exception {
        Context appContext = this.context;
        String result;
        synchronized (DeviceIdHolder.class) {
            if (appContext == null) {
                throw new RuntimeException("Context is null");
            }
            // A call made on the main looper's thread throws IllegalStateException before taking
            // the provider path.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot be called from the main thread");
            }
            // The provider is created once; a null provider is not retried.
            if (DeviceIdHolder.provider == null && !DeviceIdHolder.initialized) {
                // The outer lock on DeviceIdHolder.class is already held here, so this nested lock
                // is reentrant and adds no waiting.
                synchronized (DeviceIdHolder.class) {
                    if (DeviceIdHolder.provider == null && !DeviceIdHolder.initialized) {
                        DeviceIdHolder.provider = DeviceIdProviderFactory.create();
                        DeviceIdHolder.initialized = true;
                    }
                }
            }
            DeviceIdProvider provider = DeviceIdHolder.provider;
            if (provider != null) {
                try {
                    result = provider.getId(appContext);
                    return result;
                } catch (Exception e) {
                }
            }
            // Reached when the provider is missing or getId threw.
            result = null;
        }
        return result;
    }
}
