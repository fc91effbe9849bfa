// Stand-in for the Baidu Mobads SDK (not on Maven Central): native ad response with its compliance-link clicks.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    void privacyClick();

    void permissionClick();

    void unionLogoClick();

    String getBrandName();
}
