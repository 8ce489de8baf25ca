/*
 * Covers password login reached from the main screen. Tapping the sign-in icon while logged out
 * starts LoginActivity, whose password link finishes it and starts LoginPwdActivity. The @Before
 * method saves an empty UserInfo so each test starts logged out. Input checks run in order, phone
 * first and then password, and only a form that passes them reaches the server.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class LoginPwdActivityTest {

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
        // Saving an empty UserInfo drops any user an earlier test left in the UserManager
        // singleton.
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    /**
     * The home tab's sign-in asks for a login; the user switches to password login and logs in as Zhou.
     */
    @Test
    public void passwordLogin() {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(main.findViewById(R.id.iv_main_sign));
        Intent next = StartHelper.nextStarted(main, Duration.ofSeconds(2));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        StartHelper.tap(login.findViewById(R.id.tv_pwd_login));
        // The password link finishes the SMS login screen instead of leaving it underneath.
        assertTrue(login.isFinishing());
        next = StartHelper.nextStarted(login, Duration.ofSeconds(2));
        assertEquals(LoginPwdActivity.class.getName(), next.getComponent().getClassName());
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class, next).setup().get();

        ((EditText) pwd.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("colors123");
        StartHelper.tap(pwd.findViewById(R.id.cb_login_agree));
        StartHelper.tap(pwd.findViewById(R.id.tv_login));

        // Success closes the screen and stores the user, whose id and name come from the server's
        // answer.
        assertTrue("password screen closed", StartHelper.idleUntil(pwd::isFinishing, Duration.ofSeconds(10)));
        assertEquals("u-zhou", UserManager.getInstance().getUserUuid());
        assertEquals("Zhou Min", UserManager.getInstance().getUserName());
    }

    /**
     * An empty field is named before anything is sent; a wrong password is refused by the server and shown.
     */
    @Test
    public void emptyFieldOrWrongPassword() {
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        StartHelper.tap(pwd.findViewById(R.id.tv_login));
        // With both fields empty, the phone check fails first.
        assertEquals("请输入正确的手机号码", StartHelper.toastText());
        ((EditText) pwd.findViewById(R.id.et_phone)).setText("13800000002");
        StartHelper.tap(pwd.findViewById(R.id.tv_login));
        assertEquals("请输入密码", StartHelper.toastText());
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("colors321");
        StartHelper.tap(pwd.findViewById(R.id.cb_login_agree));
        StartHelper.tap(pwd.findViewById(R.id.tv_login));
        // The server's refusal message is shown as the toast text unchanged.
        assertTrue(StartHelper.idleUntil(() -> "Wrong account or password".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        // A refused login leaves the screen open and nobody logged in.
        assertFalse(pwd.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
