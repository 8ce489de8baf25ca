/*
 * Checks the unread badge on the home screen. It must become visible after login, the bell must
 * open NotifyActivity listing a message, and the badge must be hidden once that screen closes and
 * home resumes. The server runs once for the class.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void messagesListedAndAllMarkedRead() {
        StartHelper.login("13800000001", "colors123");
        StartHelper.hostServices();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.tv_notify_unreadNum);
        // The badge becomes visible only after setup has finished, so the test polls for up to
        // five seconds instead of checking once.
        assertTrue("unread badge", StartHelper.idleUntil(() -> badge.getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));

        StartHelper.tap(home.get().findViewById(R.id.iv_notify));
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NotifyActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<NotifyActivity> notify = Robolectric.buildActivity(NotifyActivity.class, next).setup();
        StartHelper.withText(notify.get().findViewById(R.id.recyclerView), "Your model West Lake lamp was approved.", Duration.ofSeconds(5));
        // The condition is never true, so this just runs queued work for the full half second
        // before the screen is closed.
        StartHelper.idleUntil(() -> false, Duration.ofMillis(500));

        // back on the home page: all read
        home.pause();
        StartHelper.tap(notify.get().findViewById(R.id.iv_close));
        // Home was paused before the close tap and resumes only after it, the order a return from
        // a covering screen gives, so its resume work runs once the notify screen is closed.
        home.resume();
        assertTrue("badge gone", StartHelper.idleUntil(() -> badge.getVisibility() == View.GONE, Duration.ofSeconds(5)));
    }
}
