/*
 * Wraps one AMapLocation in a mutable holder, so the location can be replaced later.
 */
package com.dorvatra.colors.location;

import com.amap.api.location.AMapLocation;

public class LocationHolder {
    /**
     * The constructor and the setter store whatever reference they are given, null included.
     */
    private AMapLocation location;

    public LocationHolder(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }
}
