// Stand-in for the Aliyun phone-number auth SDK: result of fetching the number ahead of login (vendor = who answered).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
