/*
 * Samples once whether the active network reports internet capability and keeps the result in
 * connected. The static lazy instance builds a single checker on first access, under
 * synchronization, so its value reflects the network at that moment unless something later writes
 * to connected.
 */
package phonelogin.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.core.content.ContextCompat;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class NetworkStateChecker {
    public static final Lazy<NetworkStateChecker> lazyChecker;
    public boolean connected;

    public NetworkStateChecker() {
        ConnectivityManager manager = ContextCompat.getSystemService(PhoneLoginHelper.INSTANCE.getApplication(), ConnectivityManager.class);
        boolean connected = false;
        // Without a ConnectivityManager, or when the active network has no capabilities, connected
        // stays false.
        if (manager != null) {
            NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
            connected = caps != null && caps.hasCapability(12);
        }

        this.connected = connected;
    }

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        Function0<NetworkStateChecker> initializer = NetworkStateChecker::new;
        lazyChecker = LazyKt.lazy(mode, initializer);
    }
}
