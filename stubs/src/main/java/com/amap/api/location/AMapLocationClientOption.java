// Stand-in for AMap's AMapLocationClientOption (com.amap.api.location, AMap location SDK, not served by any registry).
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
