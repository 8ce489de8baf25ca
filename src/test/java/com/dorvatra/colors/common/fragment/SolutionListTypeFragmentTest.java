/*
 * Hosts the solution list fragment on its own against the class's test server and checks its
 * grouped list and its search. A search runs through the editor's search action after the text is
 * set. A search with no results hides the list instead of showing it empty.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
public class SolutionListTypeFragmentTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The solutions grouped by program; a search shows the solutions found, or hides the list when none is.
     */
    @Test
    public void programsAndSearch() {
        SolutionListTypeFragment fragment = new SolutionListTypeFragment();
        StartHelper.host(fragment);
        View list = fragment.getView().findViewById(R.id.recyclerView);
        // The close button is hidden before any search has been made.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.iv_close).getVisibility());
        // The first load gets ten seconds to show its text; once that text is there, the second
        // text gets only one second.
        StartHelper.withText(list, "Museum goods", Duration.ofSeconds(10));
        StartHelper.withText(list, "Collection to souvenir", Duration.ofSeconds(1));

        EditText search = fragment.getView().findViewById(R.id.et_search);
        search.setText("batch");
        // The search is triggered by the IME search action, fired here after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartHelper.withText(list, "Small batch printing", Duration.ofSeconds(10));
        search.setText("nothing like this");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // idleUntil's result is not checked here; the assert on the next line decides the outcome.
        StartHelper.idleUntil(() -> list.getVisibility() == View.GONE, Duration.ofSeconds(10));
        assertEquals(View.GONE, list.getVisibility());
    }
}
