/*
 * Drives the main screen's home tab against a test server that is started once per class and
 * shared by all its tests. It checks four things: every home section fills from the server,
 * pull-to-refresh runs from Refreshing to RefreshFinish, the H5 bundles are downloaded and
 * unzipped only once, and guest taps lead to login. startHome builds MainActivity and waits until
 * missing reports no empty section, and the tests reuse filled as their readiness check. Before
 * each test an empty UserInfo is saved so the test starts as a guest; tests that need a user log
 * in through StartHelper before or after the home screen starts.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.common.activity.LoginActivity;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.activity.WebUrl2Activity;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    /** The home sections each filled by their own request. */
    static final int[] LISTS = {R.id.rv_activity, R.id.rv_find_model, R.id.rv_app_scenarios, R.id.rv_news_information,
            R.id.rv_app_solution, R.id.rv_app_park, R.id.rv_app_park_mini, R.id.rv_app_wen_chuang, R.id.rv_app_course};

    /**
     * Runs once before any test in the class, and stopServer runs once after the last one, so
     * every test here talks to the same server.
     */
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
        // Saving an empty UserInfo replaces whatever user an earlier test left behind, so each
        // test begins as a guest; badgeAfterLogin relies on this when it expects the badge to be
        // hidden.
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    @Test
    public void homeFilledFromServerAndRefreshed() {
        // Logs in before the activity is built, so the whole home start below runs for a logged-in
        // account.
        StartHelper.login("13800000001", "colors123");
        MainActivity main = startHome().get();
        TextView badge = main.findViewById(R.id.tv_notify_unreadNum);
        assertTrue("unread badge", StartHelper.idleUntil(() -> badge.getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
        // The badge must show one or two digits with no leading zero, that is 1 through 99; a text
        // of 0, 100 or an empty text fails.
        assertTrue(badge.getText().toString().matches("[1-9][0-9]?"));

        SmartRefreshLayout refresh = main.findViewById(R.id.swipeRefresh);
        List<RefreshState> states = new ArrayList<>();
        // Records each state the refresh layout passes through, in order, so the asserts below can
        // check both that refreshing began and that it finished.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                states.add(newState);
            }
        });
        // A delay of 0 starts the refresh at once, so the listener has to be attached before this
        // call or the early states would go unrecorded.
        refresh.autoRefresh(0);
        // If RefreshFinish never arrives within eight seconds, the failure message lists every
        // state that was recorded.
        assertTrue("refresh ends when the banners are back: " + states, StartHelper.idleUntil(() -> states.contains(RefreshState.RefreshFinish), Duration.ofSeconds(8)));
        assertTrue(states.contains(RefreshState.Refreshing));
        // Every section must still be filled after the refresh, so a refresh that emptied a list
        // without refilling it fails here.
        assertTrue(filled(main));
    }

    @Test
    public void h5BundlesDownloadedOnceAndOpenedLocally() {
        // Called before the activity starts, because the test then reads the bundle files from the
        // cache folder.
        StartHelper.keepCacheFolder();
        MainActivity main = startHome().get();
        File cache = FileUtils.getCacheFolder();
        File page = new File(cache, "part3/index.html");
        // Waits for each bundle's stored version code: part1 at 3, part2 at 2 and part3 at 1. The
        // default of -1 means nothing has been stored yet.
        assertTrue("bundles unzipped", StartHelper.idleUntil(() -> PrefUtils.getInstance().getInt("part1_vCode", -1) == 3
                && PrefUtils.getInstance().getInt("part2_vCode", -1) == 2 && PrefUtils.getInstance().getInt("part3_vCode", -1) == 1, Duration.ofSeconds(15)));
        // Each bundle must have left both its zip file and an unzipped index.html in the cache.
        for (String part : new String[]{"part1", "part2", "part3"}) {
            assertTrue(part, new File(cache, part + ".zip").isFile() && new File(cache, part + "/index.html").isFile());
        }
        // The zip's modification time marks the download: if it is unchanged after the second
        // start, the zip was not written again.
        long downloaded = new File(cache, "part1.zip").lastModified();

        // a later start with the same versions downloads nothing
        startHome();
        // The condition is never true, so idleUntil runs the full three seconds and gives the
        // second start time to do any download before the times are compared.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(3));
        assertEquals(downloaded, new File(cache, "part1.zip").lastModified());
        assertTrue(page.isFile());

        // The tap goes to the first activity's news "more" button, which must open WebUrl2Activity
        // with the URL from WebUrls.newsUrl.
        StartHelper.tap(main.findViewById(R.id.iv_news_info_more));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebUrl2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebUrls.newsUrl(), web.getStringExtra("url"));
    }

    @Test
    public void luckyRedPacketAfterLogin() {
        // After logging in, this account's badge text must be exactly 1.
        assertEquals("1", badgeAfterLogin("13800000003").getText().toString());
    }

    /** A stored location goes with the luck check after login: near the activity, the red packet is granted. */
    @Test
    public void luckyRedPacketAtTheStoredLocation() {
        // The location is stored as JSON under the key loc before badgeAfterLogin starts the home
        // screen, so it is already present when the login happens.
        PrefUtils.getInstance().saveString("loc", "{\"latitude\":30.27,\"longitude\":120.16}");
        assertEquals("1", badgeAfterLogin("13800000002").getText().toString());
    }

    /** The home page's message badge, hidden for a guest, once the user has logged in and is back on the page. */
    private static TextView badgeAfterLogin(String mobile) {
        ActivityController<MainActivity> home = startHome();
        TextView badge = home.get().findViewById(R.id.tv_notify_unreadNum);
        // As a guest the badge is GONE, which also shows that the later VISIBLE state comes from
        // the login.
        assertEquals(View.GONE, badge.getVisibility());
        StartHelper.login(mobile, "colors123");
        // The condition is never true, so the full two seconds pass and the login's requests can
        // finish before the activity is paused.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(2));
        // back on the home page, the red packet's message is waiting
        home.pause().resume();
        assertTrue(StartHelper.idleUntil(() -> badge.getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
        return badge;
    }

    @Test
    public void notifyAndCaptureNeedLogin() {
        MainActivity main = startHome().get();
        // Each of the three controls is tapped as a guest and must start LoginActivity; if nothing
        // starts, the control's resource entry name labels the failure.
        for (int id : new int[]{R.id.iv_notify, R.id.iv_capture, R.id.tv_publish_need}) {
            StartHelper.tap(main.findViewById(id));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull(main.getResources().getResourceEntryName(id), next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Starts the app's main screen on its home tab and waits until every section came from the server. */
    static ActivityController<MainActivity> startHome() {
        StartHelper.hostServices();
        // setup takes the activity through create, start and resume, so its requests are already
        // under way when the wait below begins.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("home not filled: " + missing(home.get()), StartHelper.idleUntil(() -> filled(home.get()), Duration.ofSeconds(15)));
        return home;
    }

    /**
     * True only when missing returns an empty string, meaning every list, the uproll and the head
     * image are ready.
     */
    static boolean filled(MainActivity main) {
        return missing(main).isEmpty();
    }

    /** The names of the sections still empty. */
    static String missing(MainActivity main) {
        // Collects the names separated by spaces; the final trim drops the trailing space, so a
        // fully filled page yields an empty string.
        StringBuilder empty = new StringBuilder();
        for (int id : LISTS) {
            RecyclerView list = main.findViewById(id);
            // A list that has no adapter yet counts as empty, the same as one whose adapter has
            // zero items.
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                // The resource entry name, such as rv_activity, identifies the list in failure
                // messages.
                empty.append(main.getResources().getResourceEntryName(id)).append(' ');
            }
        }
        // The uproll container counts as filled as soon as it has any child view.
        if (((ViewGroup) main.findViewById(R.id.uproll)).getChildCount() == 0) {
            empty.append("uproll ");
        }
        // The head image counts only when VISIBLE; both INVISIBLE and GONE report it as missing.
        if (main.findViewById(R.id.iv_head_ds_1).getVisibility() != View.VISIBLE) {
            empty.append("iv_head_ds_1");
        }
        return empty.toString().trim();
    }
}
