// Stand-in for the Pangle/CSJ ad SDK: hands out the loader of placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }
}
