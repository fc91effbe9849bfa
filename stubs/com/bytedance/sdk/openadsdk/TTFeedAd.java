// Stand-in for the Pangle/CSJ ad SDK: a feed ad; express ads report rendering through the render listener.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd extends TTNativeAd {
    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();

    void destroy();
}
