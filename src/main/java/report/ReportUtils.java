/*
 * Static helpers for the reporting code. getBuildChannel reads the build channel from manifest
 * metadata and keeps it in a process-wide cache. toMap copies a JSONObject's top-level entries
 * into a HashMap. getNetworkType queries the mobile data network type when READ_PHONE_STATE is
 * granted.
 */
package report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.log.ReportLog;

/**
 * The MissingPermission lint is suppressed because getNetworkType checks the permission itself at
 * runtime.
 */
@SuppressLint("MissingPermission")
public final class ReportUtils {

    public static String cachedId = null;
    public static long lastEventTime = -1;

    /**
     * An empty value means the channel is not yet resolved; getBuildChannel fills it.
     */
    public static String channel = "";

    public static Boolean enabledFlag;
    public static Boolean debugFlag;

    public static String getBuildChannel(Context context) {
        // The lookup runs only while channel is empty. If the app has no metadata bundle, the
        // field stays empty and the lookup repeats on every call.
        if (TextUtils.isEmpty(channel)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = info.metaData;
                if (bundle != null) {
                    // A missing app.build.channel entry yields "unknown", which is then cached
                    // like a real channel.
                    channel = bundle.getString("app.build.channel", "unknown");
                    ReportLog.logReport("XHReportSdk", "appBuildChannel = " + channel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                channel = "unknown";
            }
        }

        return channel;
    }

    /**
     * 将JSONObject转换为Map
     */
    public static HashMap<String, Object> toMap(JSONObject data) {
        HashMap<String, Object> params = new HashMap<>();

        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // opt keeps nested values as JSONObject or JSONArray and a JSON null as
            // JSONObject.NULL, and only top-level keys are copied.
            Object value = data.opt(key);
            params.put(key, value);
        }

        return params;
    }

    /**
     * 获取网络类型
     */
    public static int getNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // checkPermission with this process's pid and uid tests the app's own grant. Without the
        // grant, the method returns NETWORK_TYPE_UNKNOWN instead of calling getDataNetworkType.
        if (telephonyManager != null && context.checkPermission(Manifest.permission.READ_PHONE_STATE,
                android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            return telephonyManager.getDataNetworkType();
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

}
