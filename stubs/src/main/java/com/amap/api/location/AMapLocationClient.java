// Stand-in for AMap's AMapLocationClient (com.amap.api.location, AMap location SDK, not served by any registry). It hands
// on to Android's LocationManager: startLocation takes the newest last known location of any provider and gives it to
// the listener, or a location carrying an error code when there is none (or the permission is missing).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        Location best = null;
        String error = "no last known location";
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getProviders(false)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    error = "location permission missing";
                }
            }
        }
        AMapLocation result;
        if (best != null) {
            result = new AMapLocation(best);
        } else {
            result = new AMapLocation(LocationManager.GPS_PROVIDER);
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            result.setErrorInfo(error);
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    // The fix is given at once in startLocation, so nothing is left running to stop.
    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }
}
