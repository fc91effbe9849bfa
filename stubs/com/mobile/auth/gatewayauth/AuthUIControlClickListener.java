// Stand-in for the Aliyun phone-number auth SDK: click listener of the auth page (code, context, JSON details).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
