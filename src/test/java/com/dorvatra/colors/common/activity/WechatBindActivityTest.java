/*
 * Tests the WeChat login path by driving LoginActivity's presenter directly with union id, open
 * id, nickname and avatar. An account the server does not know leads to WechatBindActivity, whose
 * phone-and-SMS-code form logs the user in and opens MainActivity. A second login with the same
 * ids then finishes the login screen without the bind step. The @Before method saves an empty
 * UserInfo, so every test starts logged out.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.UserManager;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WechatBindActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Before
    public void loggedOut() {
        // An empty UserInfo replaces any session left by an earlier test, so the login screen
        // behaves as for a guest.
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    /**
     * WeChat hands the login screen an account the server does not know (Umeng's stand-in cannot, so the test
     * passes on what its listener would): the bind screen opens, binds Chen's phone by SMS code and logs in; the
     * next WeChat login with that account goes straight in.
     */
    @Test
    public void unboundWechatAccountIsBoundToPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPresenter.wechatLogin("wx-union-new", "wx-open-new", "Neo", "http://example.invalid/neo.png");
        // Up to ten seconds are allowed for the server round trip before the bind screen must be
        // the next activity started.
        Intent next = StartHelper.nextStarted(login, Duration.ofSeconds(10));
        assertEquals(WechatBindActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen is built from the exact intent the login screen started, so it receives
        // whatever extras the login screen attached.
        WechatBindActivity bind = Robolectric.buildActivity(WechatBindActivity.class, next).setup().get();

        // SMS watching starts before the send-code tap so that smsCode can afterwards return the
        // code sent to that number; a null there fails the test.
        StartHelper.watchSms();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000003");
        StartHelper.tap(bind.findViewById(R.id.tv_send_code));
        String code = StartHelper.smsCode("13800000003");
        assertNotNull(code);
        ((EditText) bind.findViewById(R.id.et_code)).setText(code);
        StartHelper.tap(bind.findViewById(R.id.tv_login));

        next = StartHelper.nextStarted(bind, Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The expected uuid is the one of the account already owning that phone, so the WeChat ids
        // were bound to it rather than to a new user.
        assertEquals("u-chen", UserManager.getInstance().getUserUuid());

        // Logs out again so that the second attempt can only succeed through the binding just
        // made.
        UserManager.getInstance().saveUserInfo(new UserInfo());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.mPresenter.wechatLogin("wx-union-new", "wx-open-new", "Neo", "http://example.invalid/neo.png");
        // The login screen finishing on its own, within ten seconds and without a bind screen, is
        // the sign that the now-known ids logged straight in.
        assertTrue(StartHelper.idleUntil(again::isFinishing, Duration.ofSeconds(10)));
        assertEquals("u-chen", UserManager.getInstance().getUserUuid());
    }
}
