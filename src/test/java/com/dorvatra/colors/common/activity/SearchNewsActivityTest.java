/*
 * Tests the home search screen, with each test starting from an empty UserInfo. A logged-in user
 * searches a keyword, switches to the designers' type, follows one, then finds no goods for the
 * same keyword. A guest is refused a blank keyword and is sent to the login screen when following.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.UserManager;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchNewsActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Before
    public void loggedOut() {
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    @Test
    public void searchFromHomeAndFollowADesigner() {
        StartHelper.login("13800000002", "colors123");
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(main.findViewById(R.id.ll_search));
        // The next started activity is read at once with no wait, so the test expects the search
        // bar's tap to have started the screen by then.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchNewsActivity.class.getName(), next.getComponent().getClassName());
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class, next).setup().get();

        search(search, "Lin");
        View results = search.findViewById(R.id.recyclerView);
        StartHelper.withText(results, "Lin Wei", Duration.ofSeconds(5));

        StartHelper.tap(search.findViewById(R.id.tv_type_d));
        // the designers' list is fetched anew: let it arrive before following from it
        StartHelper.idleUntil(() -> false, Duration.ofMillis(1500));
        StartHelper.tap(StartHelper.withText(results, "关注", Duration.ofSeconds(5)));
        // The button turning to the followed label is the sign that the follow request went
        // through; the success toast is checked after.
        StartHelper.withText(results, "已关注", Duration.ofSeconds(5));
        assertEquals("关注成功", StartHelper.toastText());

        // the same keyword finds no goods
        StartHelper.tap(search.findViewById(R.id.tv_type_g));
        View none = search.findViewById(R.id.tv_search_null);
        StartHelper.idleUntil(() -> none.getVisibility() == View.VISIBLE, Duration.ofSeconds(5));
        // The wait above discards its result, so this assertion is what fails if the notice never
        // shows.
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void keywordNeededAndFollowNeedsLogin() {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        // A keyword of one blank is refused with the enter-a-keyword toast.
        search(search, " ");
        assertEquals("请输入关键字", StartHelper.toastText());

        search(search, "Wang");
        StartHelper.tap(search.findViewById(R.id.tv_type_d));
        StartHelper.tap(StartHelper.withText(search.findViewById(R.id.recyclerView), "关注", Duration.ofSeconds(5)));
        // Read without waiting: following as a guest opens the login screen straight from the tap.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchNewsActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A short idle lets the search start; callers that need the results still wait on
        // withText.
        StartHelper.idleUntil(() -> false, Duration.ofMillis(200));
    }
}
