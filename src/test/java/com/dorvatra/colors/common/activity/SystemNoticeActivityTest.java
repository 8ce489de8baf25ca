/*
 * Logs in a seeded account, opens the message tab of the main screen and taps its system-notice
 * row. It then checks that the notice list loads an approval message from the server and that the
 * back button finishes the screen.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Lin taps the system-notice row of the message tab and reads the notices.
     */
    @Test
    public void listsNotices() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab at position 3 holds the notice row, so the row is looked up inside the view that
        // openTab returns.
        StartHelper.tap(StartHelper.openTab(main, 3).findViewById(R.id.rl_system_notice));
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View list = notices.findViewById(R.id.recyclerView);
        StartHelper.withText(list, "Your model West Lake lamp was approved.", Duration.ofSeconds(10));
        StartHelper.tap(notices.findViewById(R.id.iv_back));
        // isFinishing becomes true once finish() has been called, and that is all the back button
        // is required to do.
        assertTrue(notices.isFinishing());
    }
}
