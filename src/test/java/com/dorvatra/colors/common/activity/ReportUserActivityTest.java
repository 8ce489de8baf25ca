/*
 * Drives the report-user screen under Robolectric against a server started once for the class. For
 * a logged-in user and for a guest, it checks that a tap on the report button ends with the page
 * finishing and a success or a failure toast.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.UserManager;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportUserActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void report() {
        StartHelper.login("13800000001", "colors123");
        ReportUserActivity screen = Robolectric.buildActivity(ReportUserActivity.class).setup().get();
        StartHelper.tap(screen.findViewById(R.id.btn_report_user));
        // Polling isFinishing for up to ten seconds waits out the server's answer; the toast is
        // read only after that, so it shows the outcome of the request.
        assertTrue(StartHelper.idleUntil(screen::isFinishing, Duration.ofSeconds(10)));
        assertEquals("举报成功", StartHelper.toastText());
    }

    /**
     * The server takes reports from logged-in users only; the page closes either way.
     */
    @Test
    public void refusedWhenLoggedOut() {
        // Saving an empty UserInfo drops the session, which is how these tests make a guest.
        UserManager.getInstance().saveUserInfo(new UserInfo());
        ReportUserActivity screen = Robolectric.buildActivity(ReportUserActivity.class).setup().get();
        StartHelper.tap(screen.findViewById(R.id.btn_report_user));
        assertTrue(StartHelper.idleUntil(screen::isFinishing, Duration.ofSeconds(10)));
        assertEquals("举报失败", StartHelper.toastText());
    }
}
