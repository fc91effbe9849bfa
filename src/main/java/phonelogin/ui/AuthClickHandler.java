/*
 * Dispatches click events from the gateway auth page by their string code. It parses the optional
 * JSON payload, then either logs, closes the login page through the controller's authHelper,
 * records the privacy checkbox state or opens a protocol page. The controller passed in owns both
 * the auth helper and the protocol opener, so every close or open path goes back through it.
 */
package phonelogin.ui;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;


import org.json.JSONException;
import org.json.JSONObject;

public final class AuthClickHandler implements AuthUIControlClickListener {
    public final LoginPageController page;

    public AuthClickHandler(LoginPageController page) {
        this.page = page;
    }

    @Override
    public final void onClick(String code, Context context, String jsonString) {
        // Stays null when the payload string is empty; a payload that fails to parse becomes an
        // empty object instead, so the opt calls on it return their defaults.
        JSONObject jsonObject = null;

        try {
            if (!TextUtils.isEmpty(jsonString)) {
                jsonObject = new JSONObject(jsonString);
            }
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }

        JSONObject jsonObj = jsonObject;

        LoginPageController page;
        // Any code not listed falls to the default branch, which only logs the code and the
        // payload.
        switch (code) {
            case "700000":
                Logger2.log("DialogBottomConfig", "点击了授权页默认返回按钮");

                page = this.page;
                page.authHelper.quitLoginPage();
                break;

            case "700001":
                Logger2.log("DialogBottomConfig", "点击了授权页默认切换其他登录方式");
                break;

            case "700002":
                if (jsonObj != null) {
                    jsonObj.optBoolean("isChecked");
                }
                break;

            // A missing payload counts as unchecked. The result is stored globally in
            // PhoneLoginHelper, where the Huawei entry later reads it to decide whether to show
            // the consent dialog.
            case "700003": {
                boolean checked = false;
                if (jsonObj != null) {
                    checked = jsonObj.optBoolean("isChecked");
                }

                PhoneLoginHelper.INSTANCE.setOneKeyPrivacyState(checked);
                Logger2.log("DialogBottomConfig", "checkbox状态变为" + checked);
                break;
            }

            case "700004": {
                String name = jsonObj.optString("name");
                String url = jsonObj.optString("url");
                Logger2.log("DialogBottomConfig", "点击协议，name: " + name + ", url: " + url);
                page = this.page;
                page.openProtocol(url, name);
                break;
            }

            // Handled the same way as 700004; by its log text this is the protocol link inside the
            // secondary dialog.
            case "700009": {
                String name = jsonObj.optString("name");
                String url = jsonObj.optString("url");
                Logger2.log("DialogBottomConfig", "二次弹窗点击协议，name: " + name + ", url: " + url);
                page = this.page;
                page.openProtocol(url, name);
                break;
            }

            // This code and 700011 close the page exactly as 700000 does; their log texts say the
            // back button or the hardware back key was left to the integrating app.
            case "700010":
                Logger2.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                page = this.page;
                page.authHelper.quitLoginPage();
                break;

            case "700011":
                Logger2.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                page = this.page;
                page.authHelper.quitLoginPage();
                break;

            default: {
                Logger2.log("DialogBottomConfig",
                        new StringBuilder("code ").append(code).append("jsonObj = ").append(jsonObj).toString());
                break;
            }
        }

    }
}
