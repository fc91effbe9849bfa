// Stand-in for the GroMore Baidu adapter's log helper: writes to logcat.
package com.bytedance.msdk.adapter.baidu.base.utils;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String message) {
        Log.i("MediationApiLog", String.valueOf(message));
    }
}
