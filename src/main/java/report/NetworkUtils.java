/*
 * Provides two independent VPN checks. hasVpnInterface scans the device's network interfaces for
 * tunnel-style names. isVpnActive asks ConnectivityManager whether the active network uses the VPN
 * transport.
 */
package report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class NetworkUtils {

    // 检查设备是否存在虚拟网络接口
    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                List<NetworkInterface> interfaces = Collections.list(networkInterfaces);
                // name keeps the last up interface's name. A down interface therefore re-tests a
                // name already checked and cannot change the outcome, so in effect only up
                // interfaces count.
                String name = "";
                for (NetworkInterface networkInterface : interfaces) {
                    // 检查接口是否已启用
                    boolean isUp = networkInterface.isUp();
                    if (isUp) {
                        // Matching is by substring, so names such as tun0 or ppp0 match, as does
                        // any name containing these letters.
                        name = networkInterface.getName();
                    }
                    // 虚拟网络接口名称不同的情况下进行适配
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        // VPN 连接处于活动状态
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException while listing interfaces is printed and treated as no VPN.
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isVpnActive(Context context) {
        // The method returns false whenever the service, the active network or its capabilities
        // are unavailable.
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (nc != null) {
                    // Only the active network is inspected, so a VPN on another network is not
                    // reported.
                    boolean hasTransport = nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    return hasTransport;
                }
            }
        }
        return false;
    }
}
