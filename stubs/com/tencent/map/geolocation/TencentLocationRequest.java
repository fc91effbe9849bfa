// Stand-in for the Tencent location SDK: a locating request; this stand-in always answers with the places around.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
