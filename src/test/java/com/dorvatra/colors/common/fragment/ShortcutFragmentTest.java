/*
 * Opens the shortcut tab as a guest against the class's test server and taps its entrances: a
 * native screen, an H5 page from the local bundle, and a mini program that cannot open without
 * WeChat. name reads the label of the list item at a given position, which only works for items
 * already laid out as child views.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.common.activity.CreateDynamicActivity;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.activity.WebUrl2Activity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutFragmentTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The shortcut tab lists the server's entrances: "Post" opens the post screen, "Shop" its H5 page in the local
     * bundle, and a mini program asks for WeChat, which is not installed here.
     */
    @Test
    public void entrancesOpenTheirPages() {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("H5 bundles", StartHelper.h5Bundles());
        // Index 2 is the shortcut tab.
        StartHelper.openTab(main, 2);
        RecyclerView normal = main.findViewById(R.id.recyclerView_normal);
        RecyclerView applet = main.findViewById(R.id.recyclerView_applet);
        // Counts laid-out child views rather than adapter items, so the wait also covers drawing:
        // four normal entries and two mini programs.
        assertTrue(StartHelper.idleUntil(() -> normal.getChildCount() == 4 && applet.getChildCount() == 2, Duration.ofSeconds(10)));
        assertEquals("Post", name(normal, 0));
        assertEquals("Shop", name(normal, 2));
        assertEquals("Print farm", name(applet, 0));

        StartHelper.tap(normal.getChildAt(0).findViewById(R.id.ll_base_view));
        assertEquals(CreateDynamicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The third normal entry, Shop, must open WebUrl2Activity with WebUrls.part2BaseUrl
        // followed by index.html and the goodsList route.
        StartHelper.tap(normal.getChildAt(2).findViewById(R.id.ll_base_view));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebUrl2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebUrls.part2BaseUrl + "index.html#/goodsList", web.getStringExtra("url"));

        StartHelper.tap(applet.getChildAt(0).findViewById(R.id.ll_base_view));
        // Without WeChat the tap shows this toast and starts nothing, which the null next activity
        // confirms.
        assertEquals("请先安装微信 ～", StartHelper.toastText());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * position is a child index, so it matches the adapter position only while the list has not
     * been scrolled.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }
}
