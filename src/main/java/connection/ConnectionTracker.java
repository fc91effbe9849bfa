/*
 * Binds Android services and records each ServiceConnection in one process-wide tracker, so a
 * repeated bind with an equal connection is noticed and logged. getInstance lazily creates the
 * single tracker with double-checked locking over a volatile field. bindTracked refuses targets
 * whose package is flagged as stopped. Otherwise it records the connection, calls bindService, and
 * removes the record again if binding returns false or throws.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import appinfo.AppContext;
import service.TrackedServiceConnection;
import java.util.Objects;

import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * The field is volatile so that other threads see the instance only after it is fully
     * constructed, which double-checked locking depends on.
     */
    public static volatile ConnectionTracker instance;
    /**
     * Each key and its value are the same connection object, so the map works as a concurrent set
     * of connections passed to bindTracked whose bind did not fail.
     */
    @NonNull
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap();

    @NonNull
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Objects.requireNonNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindTracked(@NonNull Context context, @NonNull Intent intent, @NonNull TrackedServiceConnection serviceConnection) {
        String str = "ConnectionTracker";
        String simpleName = context.getClass().getName();
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // Bit 2097152 of ApplicationInfo.flags is FLAG_STOPPED, and binding into such a
                // package returns false without attempting a bind. An unknown package falls
                // through and is bound anyway.
                if ((AppContext.from(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w(str, "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // package not found: bind anyway
            }
        }
        boolean bindService;
        ConcurrentHashMap concurrentHashMap = this.connections;
        // putIfAbsent returns null on the first registration, and it returns this same object when
        // it is already present. Both cases take the normal path. A different but equal object
        // already in the map sends control to the duplicate branch.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 == null || serviceConnection == serviceConnection2) {
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE.
                bindService = context.bindService(intent, serviceConnection, 1);
                if (!bindService) {
                    // The two-argument remove only drops the entry while it still maps to this
                    // connection, so a refused bind leaves no record behind.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                }
                return bindService;
            } catch (Throwable th) {
                // The record is removed before the original exception is rethrown, so the caller
                // still sees the real failure.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        } else {
            // The bind still goes ahead after this warning, with the same cleanup when it returns
            // false or throws.
            String format = String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                    serviceConnection, simpleName, intent.getAction());
            Log.w(str, format);
            try {
                bindService = context.bindService(intent, serviceConnection, 1);
                if (!bindService) {
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                }
                return bindService;
            } catch (Throwable th2) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th2;
            }
        }
    }
}
