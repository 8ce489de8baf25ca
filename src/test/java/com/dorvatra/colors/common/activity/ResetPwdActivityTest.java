/*
 * Walks the reset-password screen under Robolectric against the class's server, with each test
 * starting as a guest. The first test goes from the password login's forgot-password link through
 * the SMS code, the two local password checks and the final save, then logs in with the new
 * password on the same, still open, login screen. The second checks that the phone is asked for
 * before the code and that a wrong code keeps the password step hidden.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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
public class ResetPwdActivityTest {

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
        // An empty UserInfo is saved before each test, so no session from an earlier test carries
        // over.
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    /**
     * From the password login, "forgot password": the SMS code is checked, then the new password is set, and the
     * password login takes it.
     */
    @Test
    public void resetForgottenPasswordThenLogIn() {
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        StartHelper.tap(pwd.findViewById(R.id.tv_forget_pwd));
        // The intent the forgot-password tap started is reused to build the reset screen, so
        // whatever extras it carries reach it.
        Intent next = StartHelper.nextStarted(pwd, Duration.ofSeconds(2));
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();

        // SMS watching is set up before the send-code tap, so that smsCode can then return the
        // code sent to that number.
        StartHelper.watchSms();
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800000003");
        StartHelper.tap(reset.findViewById(R.id.tv_send_code));
        String code = StartHelper.smsCode("13800000003");
        assertNotNull(code);
        ((EditText) reset.findViewById(R.id.et_code)).setText(code);
        StartHelper.tap(reset.findViewById(R.id.tv_reset));
        View newPassword = reset.findViewById(R.id.ll_pwd);
        // The password fields in ll_pwd show only once the code is accepted, so waiting on isShown
        // also waits for the server's answer.
        assertTrue("password step shown", StartHelper.idleUntil(newPassword::isShown, Duration.ofSeconds(10)));
        // the two entries must match and mix 8 to 16 letters and digits
        setPasswords(reset, "chen2024new", "chen2024nev");
        // The entries differ only in the last letter, w against v, which gives the mismatch toast.
        assertEquals("两次输入密码不一致", StartHelper.toastText());
        // Matching entries of 11 letters fall inside the 8 to 16 range but hold no digit, so the
        // format toast appears.
        setPasswords(reset, "chennewpass", "chennewpass");
        assertEquals("请输入8-16位数字字母组合密码", StartHelper.toastText());
        setPasswords(reset, "chen2024new", "chen2024new");
        assertTrue(StartHelper.idleUntil(reset::isFinishing, Duration.ofSeconds(10)));
        assertEquals("设置成功", StartHelper.toastText());

        ((EditText) pwd.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("chen2024new");
        StartHelper.tap(pwd.findViewById(R.id.cb_login_agree));
        StartHelper.tap(pwd.findViewById(R.id.tv_login));
        assertTrue(StartHelper.idleUntil(pwd::isFinishing, Duration.ofSeconds(10)));
        // The uuid of the logged-in account shows that the new password worked for 13800000003.
        assertEquals("u-chen", UserManager.getInstance().getUserUuid());
    }

    /**
     * The phone and the code are asked for; a wrong code is refused by the server and the first step stays.
     */
    @Test
    public void wrongCodeKeepsFirstStep() {
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        // With both boxes empty the phone is asked for first; the code is asked for only once a
        // phone is filled in.
        StartHelper.tap(reset.findViewById(R.id.tv_reset));
        assertEquals("请输入账号", StartHelper.toastText());
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800000001");
        StartHelper.tap(reset.findViewById(R.id.tv_reset));
        assertEquals("请输入验证码", StartHelper.toastText());
        ((EditText) reset.findViewById(R.id.et_code)).setText("000000");
        StartHelper.tap(reset.findViewById(R.id.tv_reset));
        // This refusal comes back from the server, so unlike the local checks above it is polled
        // for rather than read at once.
        assertTrue(StartHelper.idleUntil(() -> "Wrong or expired verification code".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        assertFalse(reset.findViewById(R.id.ll_pwd).isShown());
    }

    /**
     * Fills both password boxes and taps the same reset button that submitted the code; in the
     * password step that tap runs the match and format checks.
     */
    private static void setPasswords(ResetPwdActivity reset, String password, String again) {
        ((EditText) reset.findViewById(R.id.et_pwd)).setText(password);
        ((EditText) reset.findViewById(R.id.et_pwd2)).setText(again);
        StartHelper.tap(reset.findViewById(R.id.tv_reset));
    }
}
