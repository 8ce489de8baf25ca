/*
 * Covers changing a password through the screens the app opens: the me tab, settings, security,
 * then the change form, each built from the intent its parent started. The save helper fills all
 * three fields and taps save, so each check in the rule test overwrites every field. The rule test
 * shows the local checks run in a fixed order, empty fields first, then length, sameness and the
 * repeat, before any request reaches the server.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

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
public class ModifyPasswordActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Me tab, settings, security, change password: the server takes the new password, and it logs in.
     */
    @Test
    public void changePassword() {
        // Logs in through the server first, so the old password the server checks is the one typed
        // below.
        StartHelper.login("13800000002", "colors123");
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 of the bottom bar is the me tab.
        StartHelper.tap(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4));
        StartHelper.tap(main.findViewById(R.id.ll_me_setting_1));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(2))).setup().get();
        StartHelper.tap(setting.findViewById(R.id.ll_password));
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, StartHelper.nextStarted(setting, Duration.ofSeconds(2))).setup().get();
        StartHelper.tap(security.findViewById(R.id.ll_password));
        Intent next = StartHelper.nextStarted(security, Duration.ofSeconds(2));
        assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, next).setup().get();

        // The old password, then the new one typed twice.
        save(modify, "colors123", "zhou2024new", "zhou2024new");
        assertTrue(StartHelper.idleUntil(modify::isFinishing, Duration.ofSeconds(10)));
        assertEquals("密码修改成功", StartHelper.toastText());
        // Logging in with the new password shows the server stored it. The rule test uses the
        // first account, so this change does not touch it.
        StartHelper.login("13800000002", "zhou2024new");
    }

    /**
     * Every field is asked for; the new password has 8 characters or more, differs from the old one and is typed
     * twice alike; a wrong old password is refused by the server.
     */
    @Test
    public void passwordRules() {
        StartHelper.login("13800000001", "colors123");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        save(modify, "", "", "");
        assertEquals("请输入原始密码", StartHelper.toastText());
        save(modify, "colors123", "", "");
        assertEquals("请输入新密码", StartHelper.toastText());
        save(modify, "colors123", "lin2024new", "");
        assertEquals("请输入重复密码", StartHelper.toastText());
        // "lin2024" has 7 characters, one short of the 8-character minimum.
        save(modify, "colors123", "lin2024", "lin2024");
        assertEquals("请输入8位以上新密码", StartHelper.toastText());
        // A new password equal to the old one is refused even though it is long enough and
        // repeated alike.
        save(modify, "colors123", "colors123", "colors123");
        assertEquals("新密码和原密码不能相同", StartHelper.toastText());
        // The repeat differs only in the case of its last letter, so the match is case-sensitive.
        save(modify, "colors123", "lin2024new", "lin2024neW");
        assertEquals("新密码和重复密码不一致", StartHelper.toastText());
        // Only a form passing every local check reaches the server, which refuses the wrong old
        // password.
        save(modify, "colors321", "lin2024new", "lin2024new");
        assertTrue(StartHelper.idleUntil(() -> "The old password is wrong".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        // A refusal keeps the form open.
        assertFalse(modify.isFinishing());
    }

    /**
     * Sets all three fields before tapping save, so no value from an earlier call carries over.
     */
    private static void save(ModifyPasswordActivity modify, String old, String password, String again) {
        ((EditText) modify.findViewById(R.id.et_pwd_1)).setText(old);
        ((EditText) modify.findViewById(R.id.et_pwd_2)).setText(password);
        ((EditText) modify.findViewById(R.id.et_pwd_3)).setText(again);
        StartHelper.tap(modify.findViewById(R.id.tv_save));
    }
}
