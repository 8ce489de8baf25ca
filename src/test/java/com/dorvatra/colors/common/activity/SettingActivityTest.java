/*
 * Tests two actions of the settings screen reached from the me tab, logging out and clearing the
 * cache, each of which is confirmed in a dialog. startMain builds the main screen, moves to the
 * fifth tab and asserts that the pager followed. openSettings taps the settings entry and builds
 * SettingActivity from the intent that tap started.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.PrefUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Me tab, settings, log out, confirm: the session and the tokens are gone, the login screen opens and the main
     * screen is back on its first tab.
     */
    @Test
    public void logOut() {
        StartHelper.login("13800000001", "colors123");
        MainActivity main = startMain();
        SettingActivity setting = openSettings(main);

        StartHelper.tap(setting.findViewById(R.id.ll_logout));
        // The confirmation is a dialog, so it is reached through ShadowDialog's latest dialog
        // rather than through the activity's views.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出当前账号？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        StartHelper.tap(confirm.findViewById(R.id.tv_sure));

        assertFalse(UserManager.getInstance().isLoggedIn());
        // Both the access token and the rong token must be removed from prefs, not just the
        // session.
        assertNull(PrefUtils.getInstance().getString("access_token", null));
        assertNull(PrefUtils.getInstance().getString("rong_token", null));
        assertEquals(LoginActivity.class.getName(), StartHelper.nextStarted(setting, Duration.ofSeconds(2)).getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // The main screen, still alive, is expected back on tab 0 after logout.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * Me tab, settings, clear cache, confirm: the cache folder is emptied and the size shown drops to 0.
     */
    @Test
    public void clearCache() throws Exception {
        File cached = new File(FileUtils.getCacheFolder(), "cached.bin");
        // setLength makes a 2 MiB file, 2 × 1024 × 1024 = 2,097,152 bytes, without writing data,
        // so the cache has a size before the screen opens.
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(2 * 1024 * 1024);
        }
        SettingActivity setting = openSettings(startMain());
        TextView size = setting.findViewById(R.id.tv_cache);
        // The size text fills in after the screen opens, so the test waits for text ending in M
        // before checking that it isn't 0.00M.
        assertTrue(StartHelper.idleUntil(() -> size.getText().toString().endsWith("M"), Duration.ofSeconds(5)));
        assertNotEquals("0.00M", size.getText().toString());

        StartHelper.tap(setting.findViewById(R.id.ll_cache));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否清理缓存？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        StartHelper.tap(confirm.findViewById(R.id.tv_sure));
        assertTrue(StartHelper.idleUntil(() -> "0.00M".equals(size.getText().toString()), Duration.ofSeconds(5)));
        // Clearing removes the file itself, not only the size shown.
        assertFalse(cached.exists());
    }

    private static MainActivity startMain() {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of the bottom bar is the me tab, which holds the settings entry.
        StartHelper.tap(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        return main;
    }

    private static SettingActivity openSettings(MainActivity main) {
        StartHelper.tap(main.findViewById(R.id.ll_me_setting_1));
        // Waits up to two seconds for the started intent and checks that it targets
        // SettingActivity before building from it.
        Intent next = StartHelper.nextStarted(main, Duration.ofSeconds(2));
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }
}
