/*
 * Robolectric tests of a user's circle home page, each logged in as the first seeded account.
 * follow() waits for Zhou's name to load, toggles the follow button twice while watching the fans
 * count, then taps the count and checks the intent for the fans list. chatWithoutHeadImage() opens
 * the page of an unknown user id and checks that the chat intent still carries that id.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class CircleHomeActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Lin follows Zhou from Zhou's page and takes the follow back; the counts follow.
     */
    @Test
    public void follow() {
        StartHelper.login("13800000001", "colors123");
        // The page is Zhou's while the logged-in account is Lin's, so the follow button applies.
        CircleHomeActivity home = Robolectric.buildActivity(CircleHomeActivity.class, new Intent().putExtra("userId", "u-zhou")).setup().get();
        TextView focus = home.findViewById(R.id.tv_focus);
        TextView fans = home.findViewById(R.id.tv_fans_num);
        // Waiting for the name means the profile has loaded, so the button text and count below
        // are read after loading.
        assertTrue(StartHelper.idleUntil(() -> "Zhou Min".equals(text(home, R.id.tv_name)), Duration.ofSeconds(10)));
        assertEquals("关注", focus.getText().toString());
        // Zero fans at the start relies on no earlier follow of Zhou being left on the server.
        assertEquals("0", fans.getText().toString());

        StartHelper.tap(focus);
        // Each tap flips the label between its two states. The count is read only after the label
        // has changed, going from 0 to 1 and back to 0.
        assertTrue(StartHelper.idleUntil(() -> "已关注".equals(focus.getText().toString()), Duration.ofSeconds(10)));
        assertEquals("1", fans.getText().toString());
        StartHelper.tap(focus);
        assertTrue(StartHelper.idleUntil(() -> "关注".equals(focus.getText().toString()), Duration.ofSeconds(10)));
        assertEquals("0", fans.getText().toString());

        // Tapping the fans count opens Zhou's list with isFans true.
        StartHelper.tap(fans);
        Intent list = StartHelper.nextStarted(home, Duration.ofSeconds(2));
        assertEquals(CircleFansListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("u-zhou", list.getStringExtra("userId"));
        assertTrue(list.getBooleanExtra("isFans", false));
    }

    /**
     * The page of a user the server does not know, so no head image: the chat still opens.
     */
    @Test
    public void chatWithoutHeadImage() {
        StartHelper.login("13800000001", "colors123");
        CircleHomeActivity home = Robolectric.buildActivity(CircleHomeActivity.class, new Intent().putExtra("userId", "u-nobody")).setup().get();
        // The condition never holds, so this only idles for one second, giving the page's loading
        // time to run before the tap.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(1));
        StartHelper.tap(home.findViewById(R.id.tv_put));
        // The chat intent carries the user in its data URI, as the targetId query parameter.
        assertEquals("u-nobody", StartHelper.nextStarted(home, Duration.ofSeconds(2)).getData().getQueryParameter("targetId"));
    }

    private static String text(CircleHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
