/*
 * Checks that the search opened from a circle's detail page looks only in that circle. It goes
 * from the main screen to the second tab, the 3D Printing circle and its search icon, then
 * searches one keyword posted there and one posted elsewhere.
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
public class SearchCircleInnerActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void searchFindsOnlyThisCirclesDynamics() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView myCircles = StartHelper.openTab(main, 1).findViewById(R.id.recyclerView_circle);
        // itemWithText waits up to ten seconds for the circle row before it is tapped, since the
        // list fills only after the server answers.
        StartHelper.tap(StartHelper.itemWithText(myCircles, "3D Printing", Duration.ofSeconds(10)));
        MCircleDetailActivity detail = Robolectric.buildActivity(MCircleDetailActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        StartHelper.tap(detail.findViewById(R.id.iv_search));
        // Each screen is built from the intent the previous one started, so whatever that screen
        // put in it reaches the next.
        SearchCircleInnerActivity search = Robolectric.buildActivity(SearchCircleInnerActivity.class, StartHelper.nextStarted(detail, Duration.ofSeconds(5))).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        EditText box = search.findViewById(R.id.et_search);

        box.setText("nylon");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartHelper.itemWithText(list, "Dried the nylon for six hours, no more popping sounds.", Duration.ofSeconds(10));
        // Exactly one dynamic of this circle contains nylon.
        assertEquals(1, list.getAdapter().getItemCount());

        // the cups are posted in another circle
        box.setText("cups");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no hit shows the tv_search_null notice and hides the list, rather than
        // leaving an empty list on screen.
        assertTrue("nothing found", StartHelper.idleUntil(() -> search.findViewById(R.id.tv_search_null).getVisibility() == View.VISIBLE, Duration.ofSeconds(10)));
        assertEquals(View.GONE, list.getVisibility());
    }
}
