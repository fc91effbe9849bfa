// Stand-in for Umeng push (com.umeng.umsdk:push, not on Maven Central): records app starts; no push channel.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public final class PushAgent {
    /** Umeng common (9.x) looks this field up to accept the push library as 6.2.0 or later; without it, it toasts a version warning. */
    private static final boolean isZyb = true;
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
        Log.d("PushAgent", "app start: " + context.getPackageName());
    }
}
