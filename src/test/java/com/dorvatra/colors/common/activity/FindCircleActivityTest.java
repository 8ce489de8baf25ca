/*
 * Walks the find-circle screen with the second test account: joining and quitting a circle,
 * dissolving one the account created, and searching by keyword. The two helpers find a circle's
 * row by its title and read that row's action button. Each action is asynchronous, so the test
 * polls the label until it changes. The list falls from three rows to two after the dissolve and
 * to one after the search, so these steps depend on their order.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
public class FindCircleActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Waits up to 10 seconds for the row with this title and returns its action button.
     */
    private static TextView button(RecyclerView list, String circle) {
        return StartHelper.itemWithText(list, circle, Duration.ofSeconds(10)).findViewById(R.id.tv_focus);
    }

    /**
     * Reads the row without waiting so it can be polled inside idleUntil. The row is fetched on
     * every call because the adapter may rebind it.
     */
    private static boolean shows(RecyclerView list, String circle, String label) {
        return label.equals(StartHelper.itemWithText(list, circle, Duration.ZERO).<TextView>findViewById(R.id.tv_focus).getText().toString());
    }

    @Test
    public void findSearchJoinQuitAndDissolve() {
        StartHelper.hostServices();
        StartHelper.login("13800000002", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(StartHelper.openTab(main, 1).findViewById(R.id.iv_find_circle));
        FindCircleActivity find = Robolectric.buildActivity(FindCircleActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        RecyclerView list = find.findViewById(R.id.recyclerView);

        assertEquals("加入", button(list, "3D Printing").getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        StartHelper.tap(button(list, "3D Printing"));
        assertTrue("joined", StartHelper.idleUntil(() -> shows(list, "3D Printing", "已加入"), Duration.ofSeconds(10)));

        StartHelper.tap(button(list, "3D Printing"));
        // Quitting asks for confirmation in a dialog, answered through its submit view; joining
        // asks for none.
        StartHelper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue("quit", StartHelper.idleUntil(() -> shows(list, "3D Printing", "加入"), Duration.ofSeconds(10)));

        // Zhou created Cultural Goods: she may only dissolve it
        assertEquals("解散", button(list, "Cultural Goods").getText().toString());
        // Dissolving goes through the same confirm dialog, after which the circle leaves the list.
        StartHelper.tap(button(list, "Cultural Goods"));
        StartHelper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue("dissolved", StartHelper.idleUntil(() -> list.getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));

        EditText search = find.findViewById(R.id.et_search);
        search.setText("design");
        // The keyboard's search action is what sends the typed query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("found", StartHelper.idleUntil(() -> list.getAdapter().getItemCount() == 1, Duration.ofSeconds(10)));
        // Checks that the lone result is the circle whose title matches the keyword.
        StartHelper.itemWithText(list, "Product Design", Duration.ofSeconds(1));
    }
}
