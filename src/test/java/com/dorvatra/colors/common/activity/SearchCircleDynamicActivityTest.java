/*
 * Checks the circle-and-dynamic search reached from the search bar on the second main tab. A
 * keyword search first previews circles and dynamics together, the second holder then opens the
 * full dynamics list, and the circle type tab shows circles alone.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
public class SearchCircleDynamicActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so polling before the first results arrive
        // doesn't fail on null.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchAllThenCirclesThenDynamics() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(StartHelper.openTab(main, 1).findViewById(R.id.v_top_search));
        // The intent the tap started builds the search screen, so the screen gets whatever extras
        // it carries.
        SearchCircleDynamicActivity search = Robolectric.buildActivity(SearchCircleDynamicActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        RecyclerView circles = search.findViewById(R.id.recyclerView_c);
        RecyclerView dynamics = search.findViewById(R.id.recyclerView_d);

        EditText box = search.findViewById(R.id.et_search);
        box.setText("print");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "all" previews two of each at most, with a way on to the full list
        assertTrue(StartHelper.idleUntil(() -> count(circles) == 1 && count(dynamics) == 2, Duration.ofSeconds(10)));
        StartHelper.itemWithText(circles, "3D Printing", Duration.ofSeconds(1));
        // With four matching dynamics and two previewed, the second holder is shown as the way to
        // the rest.
        assertEquals(View.VISIBLE, search.findViewById(R.id.v_search_top_holder_2).getVisibility());

        StartHelper.tap(search.findViewById(R.id.v_search_top_holder_2));
        assertTrue("all four dynamics", StartHelper.idleUntil(() -> count(dynamics) == 4 && dynamics.isShown(), Duration.ofSeconds(10)));
        StartHelper.itemWithText(dynamics, "Museum shop fair next month, looking for printed souvenirs.", Duration.ofSeconds(1));
        // Showing the full dynamics list hides the circle list.
        assertEquals(View.GONE, circles.getVisibility());

        StartHelper.tap(search.findViewById(R.id.tv_type_circle));
        // The circle type tab swaps the lists: circles come back and the dynamics list is hidden.
        assertTrue("circles only", StartHelper.idleUntil(() -> circles.isShown() && !dynamics.isShown(), Duration.ofSeconds(10)));
        StartHelper.itemWithText(circles, "3D Printing", Duration.ofSeconds(1));
    }
}
