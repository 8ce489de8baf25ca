// Stand-in for AMap's AMapLocationListener (com.amap.api.location, AMap location SDK, not served by any registry).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
