package com.dorvatra.colors.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jess.arms.integration.AppManager;

/**
 * The app's own version name.
 */
public class AppVersion {

    /**
     * versionName from the package info, "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = AppManager.getAppManager().getApplication();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
