// Stand-in for the Aliyun phone-number auth SDK: one-key login against the device's own line number
// (TelephonyManager.getLine1Number). The token is the plain text "pns:" + number; no carrier is asked.
// Its auth page is a full-screen dialog over the app's activity: the masked number, the login button, the
// agreement tick with the app's agreements, and the app's registered layouts wired by their view delegates.
// Results reach the app's TokenResultListener on the main looper; page clicks reach its AuthUIControlClickListener.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.model.TokenRet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PhoneNumberAuthHelper {
    public static final String TOKEN_PREFIX = "pns:";
    private static final String VENDOR = "line1";

    private static PhoneNumberAuthHelper instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private Dialog page;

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

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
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

    /**
     * Shows the auth page over [context] (an activity), or reports CODE_NO_NUMBER. Its login button reports
     * the token of the device's number once the agreement is ticked; back cancels the page (code 700000).
     */
    public void getLoginToken(Context context, int timeoutMs) {
        String number = lineNumber();
        if (number == null) {
            report(false, new TokenRet(ResultCode.CODE_NO_NUMBER, "no phone number", null));
            return;
        }
        quitLoginPage();
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(32 * dp, 120 * dp, 32 * dp, 0);
        TextView masked = new TextView(context);
        masked.setText(number.length() > 7 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number);
        masked.setTextSize(26);
        masked.setTextColor(Color.BLACK);
        column.addView(masked);
        Button login = new Button(context);
        login.setText(uiConfig.logBtnText);
        login.setTextColor(Color.WHITE);
        login.setBackgroundColor(0xFF2782FF);
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp);
        loginParams.topMargin = 32 * dp;
        column.addView(login, loginParams);
        LinearLayout agreement = new LinearLayout(context);
        agreement.setGravity(Gravity.CENTER_VERTICAL);
        CheckBox tick = new CheckBox(context);
        tick.setOnCheckedChangeListener((v, checked) -> click("700003", context, Map.of("isChecked", checked)));
        agreement.addView(tick);
        SpannableStringBuilder names = new SpannableStringBuilder();
        link(names, uiConfig.privacyOne, context);
        link(names, uiConfig.privacyTwo, context);
        TextView links = new TextView(context);
        links.setText(names);
        links.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.addView(links);
        column.addView(agreement);
        login.setOnClickListener(v -> {
            if (tick.isChecked()) report(true, new TokenRet(ResultCode.CODE_GET_TOKEN_SUCCESS, "ok", TOKEN_PREFIX + number));
        });
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.addView(column);
        for (AuthRegisterXmlConfig xml : xmlConfigs) {
            View view = LayoutInflater.from(context).inflate(xml.layoutId, root, false);
            root.addView(view);
            xml.delegate.setRootView(view);
        }
        page = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        page.setContentView(root);
        page.setOnCancelListener(d -> click("700000", context, null));
        page.show();
    }

    /** Closes the auth page. */
    public void quitLoginPage() {
        if (page != null) page.dismiss();
        page = null;
    }

    /** An agreement's name, followed by a space; a tap reports code 700004 with its name and url. */
    private void link(SpannableStringBuilder text, String[] privacy, Context context) {
        if (privacy == null) return;
        int start = text.length();
        text.append(privacy[0]).setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                click("700004", context, Map.of("name", privacy[0], "url", privacy[1]));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ');
    }

    private void click(String code, Context context, Map<String, ?> details) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, details == null ? null : new JSONObject(details).toString());
        }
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
