// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, vendor download only): result listener; both get a TokenRet JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
