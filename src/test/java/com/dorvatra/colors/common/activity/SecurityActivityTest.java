/*
 * Runs one end-to-end test of account cancellation under Robolectric, against a server started
 * once for the class. The main, setting, security and web screens are each built from the intent
 * that the screen before them started.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.PrefUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.File;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Me tab, settings, security, cancel account: the H5 cancellation page (from the bundles the home tab
     * downloaded) opens; the page's bridge call logOut then ends the session and opens the login screen.
     */
    @Test
    public void accountCancellationPage() {
        StartHelper.login("13800000003", "colors123");
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File page = new File(FileUtils.getCacheFolder(), "part2/index.html");
        // The page file must exist before the web screen opens, and the bundle can take a while to
        // arrive, hence the twenty-second wait.
        assertTrue("H5 bundle downloaded", StartHelper.idleUntil(page::exists, Duration.ofSeconds(20)));
        // The fifth child of the bottom bar bbl is the me tab.
        StartHelper.tap(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4));
        StartHelper.tap(main.findViewById(R.id.ll_me_setting_1));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(2))).setup().get();
        StartHelper.tap(setting.findViewById(R.id.ll_password));
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, StartHelper.nextStarted(setting, Duration.ofSeconds(2))).setup().get();
        StartHelper.tap(security.findViewById(R.id.ll_quit));

        Intent next = StartHelper.nextStarted(security, Duration.ofSeconds(2));
        assertEquals(WebUrl2Activity.class.getName(), next.getComponent().getClassName());
        // The url extra must equal what WebUrls.cancellationUrl returns and point at the
        // cancellation route of part2/index.html.
        assertEquals(WebUrls.cancellationUrl(), next.getStringExtra("url"));
        assertTrue(next.getStringExtra("url").endsWith("part2/index.html#/cancellation"));
        WebUrl2Activity web = Robolectric.buildActivity(WebUrl2Activity.class, next).setup().get();

        ((BridgeWebView) web.findViewById(R.id.webview)).dispatchMessage("logOut", "", response -> { });
        // These checks run with no wait after dispatchMessage, so the logOut message must already
        // have taken effect: the user is logged out and the access token pref is removed.
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(PrefUtils.getInstance().getString("access_token", null));
        // The login screen is started from the web screen, which then finishes.
        assertEquals(LoginActivity.class.getName(), StartHelper.nextStarted(web, Duration.ofSeconds(2)).getComponent().getClassName());
        assertTrue(web.isFinishing());
    }
}
