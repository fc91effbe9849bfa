// Stand-in for the Aliyun phone-number auth SDK: one-key login against the device's own line number
// (TelephonyManager.getLine1Number). The token is the plain text "pns:" + number; no carrier is asked
// and no auth page is shown. Results reach the app's TokenResultListener on the main looper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

public final class PhoneNumberAuthHelper {
    public static final String TOKEN_PREFIX = "pns:";
    private static final String VENDOR = "line1";

    private static PhoneNumberAuthHelper instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** Reports CODE_ENV_AVAILABLE when the device has a number, else CODE_NO_NUMBER. */
    public void checkEnvAvailable(int type) {
        String number = lineNumber();
        if (number == null) {
            report(false, new TokenRet(ResultCode.CODE_NO_NUMBER, "no phone number", null));
        } else {
            report(true, new TokenRet(ResultCode.CODE_ENV_AVAILABLE, "ok", null));
        }
    }

    /** Fetches the number ahead of login; answers on the main looper, naming this stand-in as vendor. */
    public void accelerateLoginPage(int timeoutMs, PreLoginResultListener listener) {
        String number = lineNumber();
        main.post(() -> {
            if (number == null) {
                listener.onTokenFailed(VENDOR, new TokenRet(ResultCode.CODE_NO_NUMBER, "no phone number", null).toJsonString());
            } else {
                listener.onTokenSuccess(VENDOR);
            }
        });
    }

    /** Reports the token of the device's number, or CODE_NO_NUMBER. */
    public void getLoginToken(Context context, int timeoutMs) {
        String number = lineNumber();
        if (number == null) {
            report(false, new TokenRet(ResultCode.CODE_NO_NUMBER, "no phone number", null));
        } else {
            report(true, new TokenRet(ResultCode.CODE_GET_TOKEN_SUCCESS, "ok", TOKEN_PREFIX + number));
        }
    }

    /** No auth page is shown by this stand-in, so there is nothing to close. */
    public void quitLoginPage() {
    }

    private String lineNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private void report(boolean success, TokenRet ret) {
        TokenResultListener l = listener;
        if (l == null) return;
        String json = ret.toJsonString();
        main.post(() -> {
            if (success) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }
}
