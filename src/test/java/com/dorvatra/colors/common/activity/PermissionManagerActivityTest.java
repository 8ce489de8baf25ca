package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {

    /**
     * Only the granted permissions are listed; a grant made in the system settings shows on return.
     */
    @Test
    public void listsGrantedPermissions() {
        grantOnly(Manifest.permission.CAMERA);
        ActivityController<PermissionManagerActivity> controller = Robolectric.buildActivity(PermissionManagerActivity.class).setup();
        PermissionManagerActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlCamera).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rlMap).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rlMic).getVisibility());

        StartHelper.tap(screen.findViewById(R.id.tvGoSystem));
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());

        grantOnly(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlMap).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vLine1).getVisibility());
    }

    /**
     * What the system's app settings would leave: of the permissions the manifest asks for, only these granted (the
     * package manager reports the app's own requested permissions as granted, so the others are taken off the list).
     */
    private static void grantOnly(String... granted) {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.requestedPermissions = granted;
        info.requestedPermissionsFlags = new int[granted.length];
        Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
    }
}
