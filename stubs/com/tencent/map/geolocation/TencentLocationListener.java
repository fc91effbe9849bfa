// Stand-in for the Tencent location SDK: receives a location (error 0) or an error code with its reason.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    int ERROR_OK = 0;
    int ERROR_NO_LOCATION = 1;

    void onLocationChanged(TencentLocation location, int error, String reason);
}
