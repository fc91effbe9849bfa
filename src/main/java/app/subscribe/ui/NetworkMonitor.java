/*
 * Tracks whether the device has internet access. The constructor gets the ConnectivityManager from
 * the app context, sets the initial connected flag from the active network's capabilities, and
 * creates a NetworkCallbackHelper bound to this instance. One shared instance is created lazily,
 * with synchronization, through instanceHolder.
 */
package app.subscribe.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.core.content.ContextCompat;

import com.base.subscribe.SubInitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkMonitor {
    public final ConnectivityManager connectivityManager;
    public boolean connected;
    public final NetworkCallbackHelper callback;
    public static final Lazy instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkMonitorFactory.INSTANCE);

    public NetworkMonitor() {
        boolean z = false;
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(SubInitManager.INSTANCE.getAppContext(), ConnectivityManager.class);
        this.connectivityManager = connectivityManager;
        NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
        // Capability 12 is NET_CAPABILITY_INTERNET. A missing manager or no active network leaves
        // connected false.
        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
            z = true;
        }
        this.connected = z;
        this.callback = new NetworkCallbackHelper(this);
    }
}
