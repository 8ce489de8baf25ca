/*
 * Checks where the splash screen sends the user. On a first launch it opens the guide and stores a
 * bearer access token; a second launch in the same test opens the main screen. Both runs go
 * through launch(), which waits for the server's splash ad, advances the main looper past the
 * splash delay and reads the next started activity.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.utils.PrefUtils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void guideOnFirstRunOnlyThenMain() {
        // The order matters: the first launch leaves state behind that sends the second launch to
        // the main screen.
        assertEquals(GuideActivity.class.getName(), launch());
        assertTrue(PrefUtils.getInstance().getString("access_token", "").startsWith("Bearer "));
        assertEquals(MainActivity.class.getName(), launch());
    }

    /**
     * Starts the splash screen, waits for the server's splash ad, lets the splash time pass and returns the activity
     * it opens next.
     */
    private static String launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = splash.findViewById(R.id.iv_ad);
        assertTrue("splash ad shown", StartHelper.waitFor(() -> ad.getVisibility() == View.VISIBLE, Duration.ofSeconds(10)));
        // Advancing the main looper's clock by three seconds fires the delayed navigation without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}
