/*
 * Exercises the user profile screen in three cases. The first is an author reached from the feed,
 * whose counts, posts and circles load and who can then be followed. The second is a user the
 * server does not know, where taps change nothing. The third is the logged-in user's own profile,
 * which hides the follow and chat controls. Each test logs in the same seeded account, reads
 * labels through text() and uses idleUntil to wait for values that arrive from the server.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class UserDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Reads a view's current label; the view under id must be a TextView, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void authorsProfileWithDynamicsAndCirclesThenFollow() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = StartHelper.openTab(main, 1).findViewById(R.id.recyclerView_dynamic);
        // Tapping the author's name on a known post is the route to the profile; itemWithText is
        // given ten seconds to find that post in the feed.
        StartHelper.tap(StartHelper.itemWithText(feed, "PETG at 240 degrees finally stopped stringing.", Duration.ofSeconds(10)).findViewById(R.id.tv_name));
        UserDetailActivity chen = Robolectric.buildActivity(UserDetailActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        View page = chen.getWindow().getDecorView();

        assertTrue("profile loaded", StartHelper.idleUntil(() -> "Chen Jie".equals(text(page, R.id.tv_name)), Duration.ofSeconds(10)));
        // The expected labels include the fixed spacing the screen formats them with, so an exact
        // match checks the format as well as the count.
        assertEquals("粉丝   0", text(page, R.id.tv_fans_num));
        assertEquals("5  动态", text(page, R.id.tv_dynamic));
        assertEquals("2  圈子", text(page, R.id.tv_circle));
        RecyclerView dynamics = chen.findViewById(R.id.recyclerView_dynamic);
        StartHelper.itemWithText(dynamics, "Switched to a 0.6 mm nozzle for the big vases.", Duration.ofSeconds(10));
        // The adapter count is compared exactly, so it must agree with the post count shown in the
        // header.
        assertEquals(5, dynamics.getAdapter().getItemCount());

        StartHelper.tap(chen.findViewById(R.id.tv_circle));
        RecyclerView circles = chen.findViewById(R.id.recyclerView_circle);
        assertEquals(View.VISIBLE, circles.getVisibility());
        StartHelper.itemWithText(circles, "3D Printing", Duration.ofSeconds(10));
        StartHelper.itemWithText(circles, "Product Design", Duration.ofSeconds(10));

        StartHelper.tap(chen.findViewById(R.id.tv_focus));
        // The label is expected to change only after the server accepts the follow, hence the
        // wait.
        assertTrue("followed", StartHelper.idleUntil(() -> "已关注".equals(text(page, R.id.tv_focus)), Duration.ofSeconds(10)));

        // Chen now has a fan: his profile, opened again, says so
        UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class, chen.getIntent()).setup().get();
        // A second screen built from the same Intent reloads from the server, so the fan count
        // going from 0 to 1 shows the follow was stored and not just drawn.
        View page2 = again.getWindow().getDecorView();
        assertTrue(StartHelper.idleUntil(() -> "粉丝   1".equals(text(page2, R.id.tv_fans_num)), Duration.ofSeconds(10)));
        assertEquals("已关注", text(page2, R.id.tv_focus));
    }

    /**
     * A user the server does not know: the tabs, follow and chat do nothing.
     */
    @Test
    public void unknownUserTapsDoNothing() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        // The screen is opened directly with a user id the server does not know, without going
        // through any navigation.
        UserDetailActivity nobody = Robolectric.buildActivity(UserDetailActivity.class, new Intent().putExtra("userUuid", "u-nobody")).setup().get();
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(1));
        // The follow label is captured before the taps, so any change the taps cause would show up
        // in the final comparison.
        String focus = text(nobody.getWindow().getDecorView(), R.id.tv_focus);
        for (int id : new int[]{R.id.tv_circle, R.id.tv_dynamic, R.id.tv_focus, R.id.tv_contact}) {
            StartHelper.tap(nobody.findViewById(id));
        }
        assertEquals(focus, text(nobody.getWindow().getDecorView(), R.id.tv_focus));
        // None of the taps, chat included, may start another activity.
        assertNull(shadowOf(nobody).getNextStartedActivity());
    }

    @Test
    public void ownProfileHasNoFollowOrChat() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(StartHelper.openTab(main, 4).findViewById(R.id.iv_head_1));
        UserDetailActivity me = Robolectric.buildActivity(UserDetailActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        View page = me.getWindow().getDecorView();
        assertTrue(StartHelper.idleUntil(() -> "Lin Wei".equals(text(page, R.id.tv_name)), Duration.ofSeconds(10)));
        assertEquals("粉丝   1", text(page, R.id.tv_fans_num));
        // The holder view wraps the follow and chat actions, so hiding it removes both from one's
        // own profile.
        assertEquals(View.GONE, me.findViewById(R.id.v_user_action_holder).getVisibility());
    }
}
