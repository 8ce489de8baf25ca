/*
 * Robolectric test of the account info screen. After logging in as the first seeded user, it picks
 * a new avatar, edits the name and saves. It then confirms the change both in UserManager and by
 * logging in again to read the server's copy.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
public class AccountInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A new avatar (uploaded when picked) and a new name are saved on the server and in the app.
     */
    @Test
    public void changeAvatarAndName() {
        // Logging in first gives the screen a current user, whose name the field is expected to be
        // prefilled with.
        StartHelper.login("13800000001", "colors123");
        AccountInfoActivity screen = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        assertEquals("Lin Wei", name.getText().toString());

        StartHelper.tap(screen.findViewById(R.id.iv_head));
        StartHelper.pickImages(screen, StartHelper.imageFile("me.png"));
        // The upload finishes asynchronously, so the test idles until the screen's avatarUrl field
        // is non-null before it edits the name and saves.
        assertTrue("avatar uploaded", StartHelper.idleUntil(() -> screen.avatarUrl != null, Duration.ofSeconds(10)));
        name.setText("Lin W.");
        StartHelper.tap(screen.findViewById(R.id.toolbar_right));

        // The screen finishing is the sign that the save completed; ten seconds bound the wait.
        assertTrue("saved", StartHelper.idleUntil(screen::isFinishing, Duration.ofSeconds(10)));
        assertEquals("设置成功", StartHelper.toastText());
        assertEquals("Lin W.", UserManager.getInstance().getDisplayName());
        // A second login returns the user as stored on the server, so the new name and a head URL
        // ending in the picked file's name show that the change reached it.
        UserInfo after = StartHelper.login("13800000001", "colors123");
        assertEquals("Lin W.", after.getUserDetail().getName());
        assertTrue(after.getUserDetail().getHeadUrl().endsWith("/me.png"));
    }
}
