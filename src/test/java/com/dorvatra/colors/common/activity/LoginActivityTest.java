package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.UserManager;
import com.jess.arms.utils.DataHelper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
        // the app's own log-out, as the user cached by an earlier test stays in UserManager
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    /**
     * The home tab's notice bell asks a logged-out user to log in; the code sent by SMS logs Lin in: LoginPresenter
     * and LoginModel store the user with the server's token and the JPush alias is set.
     */
    @Test
    public void smsCodeLogin() {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(main.findViewById(R.id.iv_notify));
        Intent next = StartHelper.nextStarted(main, Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        StartHelper.watchSms();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        StartHelper.tap(login.findViewById(R.id.tv_send_code));
        String code = StartHelper.smsCode("13800000001");
        assertNotNull("SMS code sent", code);
        assertTrue(StartHelper.idleUntil(() -> "发送验证码成功".equals(StartHelper.toastText()), Duration.ofSeconds(5)));
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        StartHelper.tap(login.findViewById(R.id.cb_login_agree));
        StartHelper.tap(login.findViewById(R.id.tv_login));

        assertTrue("login screen closed", StartHelper.idleUntil(login::isFinishing, Duration.ofSeconds(10)));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("u-lin", UserManager.getInstance().getUserUuid());
        assertFalse(UserManager.getInstance().getAccessToken().isEmpty());
        assertEquals("13800000001", login.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
    }

    /**
     * One-key login: JVerification is unavailable, so the app says so and the user stays on the SMS form.
     */
    @Test
    public void oneKeyLoginFallsBackToSmsForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("初始化失败", StartHelper.toastText());
        StartHelper.tap(login.findViewById(R.id.cb_login_agree));
        StartHelper.tap(login.findViewById(R.id.tv_one_key_login));
        assertEquals("一键登录失败", StartHelper.toastText());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /**
     * WeChat login: Umeng reports failure; the agreement is remembered, nobody is logged in, no screen opens.
     */
    @Test
    public void wechatLoginFails() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartHelper.tap(login.findViewById(R.id.cb_login_agree));
        StartHelper.tap(login.findViewById(R.id.ll_wechat));
        assertNull(StartHelper.nextStarted(login, Duration.ofSeconds(1)));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(1, DataHelper.getIntergerSF(login, "hadAgreeUserAgreement"));
    }

    /**
     * The checks before a request: a phone number of 11 digits starting with 1, a code, and the agreement ticked;
     * the first failing one is shown and nothing is sent.
     */
    @Test
    public void loginNeedsPhoneCodeAndAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        phone.setText("2380000000");
        StartHelper.tap(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", StartHelper.toastText());
        phone.setText("13800000001");
        StartHelper.tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", StartHelper.toastText());
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        StartHelper.tap(login.findViewById(R.id.tv_login));
        assertEquals("请勾选用户协议和隐私政策", StartHelper.toastText());
        StartHelper.tap(login.findViewById(R.id.ll_wechat));
        assertEquals("请勾选用户协议和隐私政策", StartHelper.toastText());
        assertEquals(0, DataHelper.getIntergerSF(login, "hadAgreeUserAgreement"));
        // a wrong code reaches the server, which refuses it
        StartHelper.tap(login.findViewById(R.id.cb_login_agree));
        StartHelper.tap(login.findViewById(R.id.tv_login));
        assertTrue(StartHelper.idleUntil(() -> "Wrong or expired verification code".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        assertFalse(UserManager.getInstance().isLoggedIn());
        // the agreement once given is ticked on the next visit
        assertTrue(((CheckBox) Robolectric.buildActivity(LoginActivity.class).setup().get()
                .findViewById(R.id.cb_login_agree)).isChecked());
    }

    /**
     * After a code is sent the button counts down for 60 s, disabled, then offers to send again, and a new code
     * comes.
     */
    @Test
    public void codeButtonCountsDownThenResends() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_send_code);
        StartHelper.watchSms();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        StartHelper.tap(send);
        assertNotNull(StartHelper.smsCode("13800000003"));
        assertTrue(StartHelper.idleUntil(() -> !send.isEnabled(), Duration.ofSeconds(5)));
        assertTrue(send.getText().toString().matches("5\\ds"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
        StartHelper.watchSms();
        StartHelper.tap(send);
        assertNotNull("a second code sent", StartHelper.smsCode("13800000003"));
        assertTrue("counting down again", StartHelper.idleUntil(() -> !send.isEnabled(), Duration.ofSeconds(5)));
    }
}
