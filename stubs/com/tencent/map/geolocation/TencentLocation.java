// Stand-in for the Tencent location SDK: a located position with the places around it.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    List<TencentPoi> getPoiList();
}
