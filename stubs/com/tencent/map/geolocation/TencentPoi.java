// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not on Maven Central): a place near a location.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();

    String getAddress();

    double getLatitude();

    double getLongitude();

    /** Distance in metres from the location it was found near. */
    double getDistance();
}
