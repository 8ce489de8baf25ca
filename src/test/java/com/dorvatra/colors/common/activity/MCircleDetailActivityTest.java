/*
 * Checks the circle detail screen with the first test account. One test reaches it through the
 * my-circles list, then quits and rejoins a circle while the header's member count follows each
 * change. The other test opens a circle the account created and finds the join button hidden. The
 * text helper reads a TextView under a given root, and the detail window's decor view serves as
 * that root.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MCircleDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Casts the found view, so the id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myCirclesThenCircleDetailQuitAndJoin() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(StartHelper.openTab(main, 1).findViewById(R.id.v_my_circle));
        MineCircleActivity mine = Robolectric.buildActivity(MineCircleActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        RecyclerView circles = mine.findViewById(R.id.recyclerView);
        View print = StartHelper.itemWithText(circles, "3D Printing", Duration.ofSeconds(10));
        // The account belongs to two seeded circles.
        assertEquals(2, circles.getAdapter().getItemCount());

        StartHelper.tap(print);
        MCircleDetailActivity detail = Robolectric.buildActivity(MCircleDetailActivity.class, StartHelper.nextStarted(mine, Duration.ofSeconds(5))).setup().get();
        // The decor view spans the whole window, so header and button lookups go through it.
        View page = detail.getWindow().getDecorView();
        // The header is filled in after the detail request returns, so the title is polled.
        assertTrue("header", StartHelper.idleUntil(() -> "3D Printing".equals(text(page, R.id.tv_circle_title)), Duration.ofSeconds(10)));
        // The description joins the post count and the member count: 5 posts and 2 members here.
        assertEquals("共5篇内容    2人喜欢", text(page, R.id.tv_circle_desc));
        assertEquals("已加入", text(page, R.id.tv_add_circle));
        RecyclerView dynamics = detail.findViewById(R.id.recyclerView_dynamic);
        StartHelper.itemWithText(dynamics, "PETG at 240 degrees finally stopped stringing.", Duration.ofSeconds(10));
        // All five posts counted in the header appear in the dynamic list.
        assertEquals(5, dynamics.getAdapter().getItemCount());

        StartHelper.tap(detail.findViewById(R.id.tv_add_circle));
        // Quitting needs the dialog's confirmation; joining back needs none.
        StartHelper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue("quit", StartHelper.idleUntil(() -> "加入".equals(text(page, R.id.tv_add_circle)), Duration.ofSeconds(10)));
        // Quitting lowers the member count from 2 to 1, and rejoining below raises it back to 2.
        assertEquals("共5篇内容    1人喜欢", text(page, R.id.tv_circle_desc));

        StartHelper.tap(detail.findViewById(R.id.tv_add_circle));
        assertTrue("joined", StartHelper.idleUntil(() -> "已加入".equals(text(page, R.id.tv_add_circle)), Duration.ofSeconds(10)));
        assertEquals("共5篇内容    2人喜欢", text(page, R.id.tv_circle_desc));
    }

    @Test
    public void creatorCannotJoinOrQuit() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Circles listed on the second tab itself open the detail screen directly, without going
        // through the my-circles screen.
        RecyclerView myCircles = StartHelper.openTab(main, 1).findViewById(R.id.recyclerView_circle);
        StartHelper.tap(StartHelper.itemWithText(myCircles, "Product Design", Duration.ofSeconds(10)));
        MCircleDetailActivity detail = Robolectric.buildActivity(MCircleDetailActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(StartHelper.idleUntil(() -> "Product Design".equals(text(page, R.id.tv_circle_title)), Duration.ofSeconds(10)));
        // For the creator the join button is GONE, not merely disabled.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add_circle).getVisibility());
    }
}
