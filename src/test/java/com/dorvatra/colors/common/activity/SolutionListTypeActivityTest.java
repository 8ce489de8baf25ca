/*
 * Drives the solution browsing flow under Robolectric against a test server that is started once
 * for the class. The main screen's more button opens the program list, where the items are loaded
 * and searched. A program's own list is then opened from the first row and searched the same way.
 * Each screen is built from the Intent the previous screen recorded as started, so the chain of
 * navigation is checked at every step.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class SolutionListTypeActivityTest {

    /**
     * The server is shared by every test in the class, so it comes up before any activity is built
     * and goes down only after the last test.
     */
    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void solutionsByProgramAndSearch() {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(main.findViewById(R.id.iv_app_solution_more));
        // The tap only records the started Intent; the next screen exists once it is built from
        // that Intent below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SolutionListTypeActivity.class.getName(), next.getComponent().getClassName());
        SolutionListTypeActivity types = Robolectric.buildActivity(SolutionListTypeActivity.class, next).setup().get();
        View list = types.findViewById(R.id.recyclerView);
        // The first wait gives the network load up to five seconds; the second row needs only one,
        // because the list has already been filled.
        StartHelper.withText(list, "Museum goods", Duration.ofSeconds(5));
        StartHelper.withText(list, "Digital making", Duration.ofSeconds(1));

        search(types, "batch");
        StartHelper.withText(list, "Small batch printing", Duration.ofSeconds(5));
        // A query with no match must swap the list for the empty-result text: the hint becomes
        // visible and the RecyclerView is gone.
        search(types, "nothing like this");
        assertEquals(View.VISIBLE, types.findViewById(R.id.tv_search_null).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // a program's own list, and a search in it
        types = Robolectric.buildActivity(SolutionListTypeActivity.class, next).setup().get();
        // A fresh activity built from the same Intent starts without the earlier search and
        // reloads its list unfiltered.
        RecyclerView grouped = types.findViewById(R.id.recyclerView);
        StartHelper.withText(grouped, "Collection to souvenir", Duration.ofSeconds(5));
        // getChildAt(0) is the first row laid out, so the list must already hold items, which the
        // wait above ensures.
        StartHelper.tap(grouped.getChildAt(0).findViewById(R.id.iv_more));
        next = shadowOf(types).getNextStartedActivity();
        assertEquals(SolutionListActivity.class.getName(), next.getComponent().getClassName());
        SolutionListActivity program = Robolectric.buildActivity(SolutionListActivity.class, next).setup().get();
        View solutions = program.findViewById(R.id.recyclerView);
        StartHelper.withText(solutions, "Exhibition kit", Duration.ofSeconds(5));
        search(program, "batch");
        // The word that matched across all programs finds nothing inside this one, so the
        // empty-result text shows here too.
        assertEquals(View.VISIBLE, program.findViewById(R.id.tv_search_null).getVisibility());
    }

    /** Types the words and presses the keyboard's search key. */
    private static void search(android.app.Activity screen, String words) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(words);
        // Calling onEditorAction with the search action runs the field's editor listener as a
        // keyboard press would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The condition is never true, so the wait lasts for its whole one-second timeout, which
        // gives the search response time to arrive.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(1));
    }
}
