/*
 * Checks the collections screen, whose tabs depend on the kind of account logged in. A personal
 * account gets three tabs starting with 职位, a company account two starting with 简历. firstRow finds
 * the fragment of a given class among the activity's fragments and waits for its list to load from
 * the test server. It then lays the list out so that the name in the first row can be read.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.fragment.CollectCompanyListFragment;
import com.dorvatra.colors.common.fragment.CollectExampleListFragment;
import com.dorvatra.colors.common.fragment.CollectPostListFragment;
import com.dorvatra.colors.common.fragment.CollectResumeListFragment;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A person's collections from the partner host: jobs, hiring companies and showroom companies, one tab each.
     */
    @Test
    public void personalCollections() {
        StartHelper.login("13800000001", "colors123");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        // Three pages for a personal account. The company test below expects two on the same
        // screen.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("职位", pages.getAdapter().getPageTitle(0));
        // The company and showroom tabs show the same name, so each lookup goes by fragment class,
        // not by tab position.
        assertEquals("Ceramic designer", firstRow(screen, CollectPostListFragment.class));
        assertEquals("Hangzhou Craft Works", firstRow(screen, CollectCompanyListFragment.class));
        assertEquals("Hangzhou Craft Works", firstRow(screen, CollectExampleListFragment.class));
    }

    /**
     * A company account collects resumes instead of jobs and companies.
     */
    @Test
    public void companyCollectsResumes() {
        StartHelper.login("13800000002", "colors123");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        // Same screen with a company account: two tabs, with resumes first.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("简历", pages.getAdapter().getPageTitle(0));
        assertEquals("Chen Jie", firstRow(screen, CollectResumeListFragment.class));
    }

    /**
     * The name shown in the first row of the list of the tab holding a fragment of type tab.
     */
    private static String firstRow(CollectActivity screen, Class<? extends Fragment> tab) {
        // If several fragments match, the loop keeps the last one it finds.
        Fragment fragment = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                fragment = f;
            }
        }
        // Requires that a fragment of the given class exists and has already created its view.
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The tab's class name in the message tells which tab failed to load within ten seconds.
        assertTrue(tab.getSimpleName() + " loaded", StartHelper.idleUntil(() -> !((BaseRecyclerViewAdapter<?>) list.getAdapter()).getData().isEmpty(), Duration.ofSeconds(10)));
        // Measuring and laying the list out at a fixed 720 by 1280 size binds its rows into child
        // views, so that getChildAt(0) has one to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Only the first child is read, so the expected entry has to come first in the server's
        // list.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }
}
