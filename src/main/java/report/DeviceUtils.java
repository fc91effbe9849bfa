/*
 * Static device and process helpers: reading a whole stream into a string, reading a system
 * property through reflection, looking for su binaries at fixed paths, telling whether the current
 * process is the main one or a named sub-process, and reading ANDROID_ID. The process name is
 * looked up once and cached in a static field for later calls.
 */
package report;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;

import app.util.CommonUtils;

public final class DeviceUtils {

    /**
     * Reads 512-byte chunks and decodes all of them together with the default charset.
     */
    public static String readStream(BufferedInputStream is) {
        String line = "";
        StringBuilder total = new StringBuilder();
        byte[] data = new byte[512];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int n = 0;
        try {
            // a read returning -1 is taken as the end of the stream
            do {
                n = is.read(data);
                if (n > 0) {
                    bytes.write(data, 0, n);
                }
            } while (n != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a read error the bytes gathered so far are still decoded and returned; an empty
        // stream gives an empty string.
        line = bytes.toString();
        total.append(line);
        return total.toString();
    }

    public static String getSystemProperty(String key) {
        String value = null;
        try {
            // SystemProperties is a hidden platform class, so any reflective failure, or a null
            // result, makes the method return null.
            Object result = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            if (result != null) {
                value = (String) result;
            }
        } catch (Exception ignore) {
        }
        return value;
    }

    public static Boolean ROOT;

    public static boolean isRooted() {
        String binPath = "/system/bin/su";
        String xBinPath = "/system/xbin/su";
        String sbinPath = "/sbin/su";
        String dataLocalBinPath = "/data/local/bin/su";
        String dataLocalXBinPath = "/data/local/xbin/su";
        String dataLocalPath = "/data/local/su";
        String sysSuperUserPath = "/system/sd/xbin/su";
        String failSuPath = "/system/bin/failsafe/su";
        // Returns true as soon as one listed path exists; the checks stop at the first hit.
        if (CommonUtils.fileExists(sbinPath) ||
                CommonUtils.fileExists(binPath) ||
                CommonUtils.fileExists(xBinPath) ||
                CommonUtils.fileExists(dataLocalXBinPath) ||
                CommonUtils.fileExists(dataLocalBinPath) ||
                CommonUtils.fileExists(sysSuperUserPath) ||
                CommonUtils.fileExists(failSuPath) ||
                CommonUtils.fileExists(dataLocalPath)) {
            return true;
        }
        return false;
    }

    public static String processName;

    public static boolean isMainProcess(Context context, String suffix) {
        // Resolved once: from P onwards via Application.getProcessName, earlier via
        // ActivityThread.currentProcessName by reflection, and the package name if that reflection
        // throws.
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    processName = (String) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName").invoke(null);
                } catch (Exception e) {
                    processName = context.getPackageName();
                }
            }
        }
        String packageName = context.getPackageName();
        // A name that cannot be resolved, or one outside the package namespace, is answered with
        // true for any suffix.
        if (TextUtils.isEmpty(processName) || !processName.startsWith(packageName)) {
            return true;
        }
        if (suffix == null) {
            return packageName.equals(processName);
        }
        // Example: package com.example.app with suffix push matches only the process named
        // com.example.app:push, while a null suffix matches only com.example.app itself.
        String otherProcessName = packageName + ":" + suffix;
        return otherProcessName.equals(processName);
    }


    /** Never null (an unset id reads as ""): its Kotlin callers declare the id non-null. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
