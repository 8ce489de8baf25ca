/*
 * Finds the freshest position the system already holds without requesting a new fix. It checks
 * that one of the location permissions is granted, then asks each enabled provider for its last
 * known location and keeps the one with the latest time. The method is not static, so callers need
 * an instance.
 */
package com.dorvatra.colors.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Reads the position Android's LocationManager has cached.
 */
public class LocationUtils {

    /**
     * The newest last-known fix among the enabled providers; null without location permission or without a
     * cached fix.
     */
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation(Activity activity) {
        // One granted permission is enough, and null is returned only when both are denied. The
        // MissingPermission suppression relies on this check.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers. With none enabled the loop does not run
        // and null is returned.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The latest getTime wins and a tie keeps the earlier provider, e.g. a fix at 1000
            // followed by one at 2000 leaves the 2000 fix.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
