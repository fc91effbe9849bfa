// Stand-in for Alipay's device-security SDK (com.alipay.apmobilesecuritysdk, not on Maven Central): hands out an
// apdid token, a random id made once per install and kept in the app's SharedPreferences. Results arrive on a worker
// thread, as callers wait for them with a ConditionVariable.
package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

public final class APSecuritySdk {
    private static APSecuritySdk instance;
    private final SharedPreferences prefs;

    private APSecuritySdk(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("apsecuritysdk", Context.MODE_PRIVATE);
    }

    public static synchronized APSecuritySdk getInstance(Context context) {
        if (instance == null) {
            instance = new APSecuritySdk(context);
        }
        return instance;
    }

    public interface InitResultListener {
        void onResult(TokenResult result);
    }

    public static class TokenResult {
        public String apdidToken;
    }

    public void initToken(int env, Map<String, String> args, InitResultListener listener) {
        new Thread(() -> {
            TokenResult result = new TokenResult();
            result.apdidToken = apdidToken();
            if (listener != null) listener.onResult(result);
        }, "apdid").start();
    }

    private synchronized String apdidToken() {
        String token = prefs.getString("apdid_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("apdid_token", token).apply();
        }
        return token;
    }
}
