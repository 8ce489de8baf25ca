/*
 * Robolectric tests of the post list reached from tab 4 of MainActivity, with a login before each
 * test. They check the list's item counts, which rows show a delete icon, the switch to the
 * collected list, and deleting a post through a popup. The server starts once for the whole class
 * in startServer and stops in stopServer, not once per test, so a deletion made by one test is
 * still there for any test that runs after it in this class.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDynamicActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Before
    public void login() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
    }

    /** Me tab -> my dynamics, as Lin. */
    private static MyDynamicActivity openFromMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the view inside tab 4 leads to a started intent, and nextStarted waits up to
        // five seconds for it before MyDynamicActivity is built from that intent.
        StartHelper.tap(StartHelper.openTab(main, 4).findViewById(R.id.tv_mine_dynamic_new_1));
        return Robolectric.buildActivity(MyDynamicActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty, so polling callers get 0 during
        // loading instead of a NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void myDynamicsThenCollected() {
        MyDynamicActivity mine = openFromMe();
        RecyclerView list = mine.findViewById(R.id.recyclerView_dynamic);
        View own = StartHelper.itemWithText(list, "First render of the lake lamp, comments welcome.", Duration.ofSeconds(10));
        assertEquals("Lin's four posts", 4, count(list));
        assertEquals(View.VISIBLE, own.findViewById(R.id.iv_delete).getVisibility());

        // The collect tab switches the same RecyclerView to the collected posts, so list and
        // count(list) now describe that list.
        StartHelper.tap(mine.findViewById(R.id.tv_collect));
        View collected = StartHelper.itemWithText(list, "PETG at 240 degrees finally stopped stringing.", Duration.ofSeconds(10));
        assertEquals(1, count(list));
        assertEquals(View.GONE, collected.findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void deleteOwnDynamic() {
        MyDynamicActivity mine = openFromMe();
        RecyclerView list = mine.findViewById(R.id.recyclerView_dynamic);
        StartHelper.tap(StartHelper.itemWithText(list, "Trying cork and felt for the base of the desk organiser.", Duration.ofSeconds(10)).findViewById(R.id.iv_delete));
        // The delete icon opens a popup window, not a dialog, so the popup is fetched as the
        // application's latest one through its Robolectric shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartHelper.tap(popup.findViewById(R.id.tv_del));
        // Four posts minus the deleted one leaves three, and idleUntil polls for up to ten seconds
        // until the list shows that.
        assertTrue("deleted", StartHelper.idleUntil(() -> count(list) == 3, Duration.ofSeconds(10)));

        // gone on the server too: a fresh screen lists three
        RecyclerView again = openFromMe().findViewById(R.id.recyclerView_dynamic);
        assertTrue(StartHelper.idleUntil(() -> count(again) == 3, Duration.ofSeconds(10)));
    }
}
