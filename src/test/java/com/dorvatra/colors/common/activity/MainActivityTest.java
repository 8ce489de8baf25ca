/*
 * Checks that each of the five bottom-bar items selects the matching ViewPager page and shows the
 * matching fragment. Tabs are tapped out of order, so each switch moves away from a different
 * page.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.fragment.IMFragment;
import com.dorvatra.colors.common.fragment.IndexFragment;
import com.dorvatra.colors.common.fragment.MakerCircleFragment;
import com.dorvatra.colors.common.fragment.MeFragment;
import com.dorvatra.colors.common.fragment.ShortcutFragment;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void bottomBarSwitchesFiveTabs() {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bbl);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Each array index equals the page index its bar item should select.
        Class<?>[] tabs = {IndexFragment.class, MakerCircleFragment.class, ShortcutFragment.class, IMFragment.class, MeFragment.class};
        assertEquals(tabs.length, bar.getChildCount());
        // The order starts away from page 0, so a bar item that does nothing fails the page check.
        for (int i : new int[]{4, 1, 3, 2, 0}) {
            bar.getChildAt(i).performClick();
            // Lets 300 ms of looper time pass before the page is read.
            StartHelper.idleUntil(() -> false, Duration.ofMillis(300));
            assertEquals(i, pager.getCurrentItem());
            // The shown fragment is the first whose view has a visible on-screen rectangle.
            // ViewPager keeps neighbouring pages alive, so merely having a view does not count.
            Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() != null && f.getView().getGlobalVisibleRect(new Rect())).findFirst().orElse(null);
            assertTrue("tab " + i + " shows " + shown, tabs[i].isInstance(shown));
            // Only the middle tab marks the centre icon as selected.
            assertEquals(i == 2, main.findViewById(R.id.iv_mid_tab).isSelected());
        }
    }
}
