// Stand-in for ByteDance AppLog (DataRangers): keeps the config after init and writes each event to logcat
// instead of sending it; events before init are dropped.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class AppLog {
    private static volatile InitConfig config;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void onEventV3(String event, JSONObject params, int eventType) {
        InitConfig c = config;
        if (c == null) return;
        Log.i("AppLog", c.appId + "/" + c.channel + " event=" + event + " type=" + eventType + " params=" + params);
    }
}
