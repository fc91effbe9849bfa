// Stand-in for the Aliyun phone-number auth SDK: the texts of its auth page (login button, the app's two agreements).
package com.mobile.auth.gatewayauth;

public final class AuthUIConfig {
    String logBtnText = "";
    String[] privacyOne;
    String[] privacyTwo;

    public static final class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOne = new String[]{name, url};
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwo = new String[]{name, url};
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
