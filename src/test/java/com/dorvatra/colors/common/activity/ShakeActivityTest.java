/*
 * Tests the shake search. With a location set on the shadowed LocationManager, a shake on the
 * screen opened from the main screen's find-master entry lists designers near that point, and
 * after a type switch it lists providers. With no location granted or set, a shake gives the
 * failure toast instead. Sensor events are pushed straight to the listeners registered on the
 * shadowed SensorManager.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {

    /**
     * One accelerometer is shared by both tests; each test adds it to the sensor manager before
     * the screen is built.
     */
    private static final Sensor ACCELEROMETER = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void shakeFindsDesignersAndProvidersNearby() {
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the screen asks for a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the phone stands by the canal in Hangzhou
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.320);
        here.setLongitude(120.150);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadowed GPS provider is enabled and given this point as its last known location.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ACCELEROMETER);

        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(main.findViewById(R.id.ll_find_master));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShakeActivity.class.getName(), next.getComponent().getClassName());
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class, next).setup().get();
        View list = shake.findViewById(R.id.rv_content);

        shake(shake);
        StartHelper.withText(list, "Lin Wei", Duration.ofSeconds(5));
        // The distance reads 0.00 at two decimals, so the designer lies below 0.005 km, about 5 m,
        // from this point.
        StartHelper.withText(list, "距您0.00公里", Duration.ofSeconds(1));

        StartHelper.tap(shake.findViewById(R.id.tv_shake_house));
        // Switching type hides the previous list until the next shake fills it.
        assertEquals(View.GONE, list.getVisibility());
        shake(shake);
        StartHelper.withText(list, "Lumen Print Studio", Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void noPositionNoSearch() {
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(ACCELEROMETER);
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        shake(shake);
        assertEquals("获取位置失败", StartHelper.toastText());
        // Without a permission or a last known location no results come, and the list is left
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, shake.findViewById(R.id.rv_content).getVisibility());
    }

    /** A jolt of the phone, then it lies still again. */
    private static void shake(ShakeActivity shake) {
        SensorManager sensors = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
        // A reading of 35 on the x axis, far above the 9.8 that gravity puts on z, makes the jolt.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ACCELEROMETER).setValues(new float[]{35f, 2f, 9.8f}).build());
        StartHelper.idleUntil(() -> false, Duration.ofMillis(600));
        // Readings near 0 on x and y with gravity on z mean the phone lies still again; the 600 ms
        // gap separates the jolt from the rest.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ACCELEROMETER).setValues(new float[]{0.1f, 0.2f, 9.8f}).build());
        StartHelper.idleUntil(() -> false, Duration.ofMillis(100));
    }
}
