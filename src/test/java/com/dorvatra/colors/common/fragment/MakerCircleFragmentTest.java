/*
 * Opens the main screen's second tab for a logged-in user against a test server shared by the
 * class, and checks the circle feed. The first page and the user's circles load, loading more
 * appends to the feed, refreshing starts over at page 1, and a refresh while offline keeps what is
 * already shown. count reads a list's adapter size and is the measure every wait polls.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakerCircleFragmentTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A list with no adapter counts as 0, so polls made before the adapter is set just keep
     * waiting.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void feedAndMyCirclesPageAndRefresh() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the second tab, which holds both the circle list and the feed.
        View tab = StartHelper.openTab(main, 1);
        RecyclerView circles = tab.findViewById(R.id.recyclerView_circle);
        RecyclerView feed = tab.findViewById(R.id.recyclerView_dynamic);
        SmartRefreshLayout refresh = tab.findViewById(R.id.swipeRefresh);

        // 10 items is a full first page, and the user's circles must number exactly 2.
        assertTrue("first page and my circles", StartHelper.idleUntil(() -> count(feed) == 10 && count(circles) == 2, Duration.ofSeconds(10)));
        TextView first = feed.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("First render of the lake lamp, comments welcome.", first.getText().toString());

        refresh.autoLoadMore();
        // Going from 10 to 12 shows the second page added 2 items to the end without replacing the
        // first page.
        assertTrue("second page appended", StartHelper.idleUntil(() -> count(feed) == 12, Duration.ofSeconds(10)));

        refresh.autoRefresh();
        // Dropping back to 10 shows the refresh replaced the list with page 1 instead of adding to
        // it.
        assertTrue("refresh starts over at page 1", StartHelper.idleUntil(() -> count(feed) == 10, Duration.ofSeconds(10)));
    }

    @Test
    public void offlineRefreshKeepsTheFeed() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = StartHelper.openTab(main, 1);
        RecyclerView feed = tab.findViewById(R.id.recyclerView_dynamic);
        assertTrue(StartHelper.idleUntil(() -> count(feed) == 10, Duration.ofSeconds(10)));

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the connectivity manager reports no connection, and this is
        // set before the refresh starts.
        shadowOf(network).setActiveNetworkInfo(null);
        ((SmartRefreshLayout) tab.findViewById(R.id.swipeRefresh)).autoRefresh();
        // The condition is never true, so the main looper runs the full two seconds and any
        // refresh work ends before the checks.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(2));
        assertEquals("网络连接已断开，请检查网络重试", StartHelper.toastText());
        // The feed still holds its 10 items, so the failed refresh left it untouched.
        assertEquals(10, count(feed));
    }
}
