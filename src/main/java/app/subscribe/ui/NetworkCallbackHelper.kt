package app.subscribe.ui

import android.net.ConnectivityManager
import android.net.Network

/** Keeps NetworkMonitor.connected current: it listens to the default network from its creation on. */
class NetworkCallbackHelper(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    init {
        monitor.connectivityManager?.registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        monitor.connected = true
    }

    override fun onLost(network: Network) {
        monitor.connected = false
    }
}
