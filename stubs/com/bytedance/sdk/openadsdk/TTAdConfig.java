// Stand-in for the Pangle/CSJ ad SDK: init config (app id and privacy controller).
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the app id and privacy controller; the Pangle builder takes many more options.
 */
public final class TTAdConfig {
    final String appId;
    final TTCustomController customController;

    TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.customController = builder.customController;
    }

    public static final class Builder {
        String appId;
        TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
