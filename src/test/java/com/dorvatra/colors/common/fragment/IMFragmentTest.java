/*
 * One end-to-end test that moves through MainActivity, UserDetailActivity, ConversationActivity
 * and SearchConversationActivity. Each next screen is built from the intent the previous one
 * started. MainActivity is paused and stopped while the other screens are in front, then restarted
 * and resumed to read the message tab. The chat's data URI must carry the other user's id as
 * targetId at every step, from the profile's contact button to the search result.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.activity.ConversationActivity;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.activity.NotifyActivity;
import com.dorvatra.colors.common.activity.SearchConversationActivity;
import com.dorvatra.colors.common.activity.UserDetailActivity;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.ToolBar;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IMFragmentTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Lin opens Zhou's profile, starts a chat and sends two texts; back on the message tab the chat is listed with the
     * last text under the system-message row (the server's latest station message, opening the message centre), and
     * the search finds it by a word of the first text and opens it.
     */
    @Test
    public void chatFromProfileListedAndFound() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        ActivityNavigator.openUserDetail(main, "u-zhou");
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // MainActivity is moved to the background while the profile and chat are in front, as a
        // real back stack would do, and is brought back with restart and resume afterwards.
        controller.pause().stop();
        assertTrue(StartHelper.idleUntil(() -> "Zhou Min".equals(text(profile, R.id.tv_name)), Duration.ofSeconds(10)));
        StartHelper.tap(profile.findViewById(R.id.tv_contact));
        Intent chat = shadowOf(profile).getNextStartedActivity();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // Resolving the started intent through the package manager checks that the system would
        // route it to ConversationActivity, and the targetId query parameter carries the chat
        // partner's id.
        assertEquals(ConversationActivity.class.getName(), chat.resolveActivity(main.getPackageManager()).getClassName());
        assertEquals("Zhou Min", ((ToolBar) conversation.findViewById(R.id.titleBar)).getmMidTxt().getText().toString());
        assertEquals("u-zhou", chat.getData().getQueryParameter("targetId"));
        // The send button is found by its label within two seconds, and the input is taken as the
        // first child of the button's parent, so this depends on that layout order.
        TextView send = StartHelper.withText(conversation.findViewById(R.id.container), "发送", Duration.ofSeconds(2));
        EditText input = (EditText) ((ViewGroup) send.getParent()).getChildAt(0);
        for (String text : new String[]{"Is the kiln free on Sunday?", "I will bring the glaze"}) {
            input.setText(text);
            StartHelper.tap(send);
        }
        // Both texts must appear in the conversation within two seconds each, which shows that
        // both sends went through.
        StartHelper.withText(conversation.findViewById(R.id.container), "Is the kiln free on Sunday?", Duration.ofSeconds(2));
        StartHelper.withText(conversation.findViewById(R.id.container), "I will bring the glaze", Duration.ofSeconds(2));

        controller.restart().resume();
        // Tab index 3 is opened as the message tab; the system-message row must show the server's
        // latest station message within ten seconds.
        StartHelper.openTab(main, 3);
        assertTrue(StartHelper.idleUntil(() -> "Your model West Lake lamp was approved.".equals(text(main, R.id.tv_msg)), Duration.ofSeconds(10)));
        ListView list = main.findViewById(R.id.rc_list);
        // The condition is never true, so this only runs the looper for 300 ms to let the list
        // settle before its rows are counted; the result is ignored.
        StartHelper.idleUntil(() -> false, Duration.ofMillis(300));
        // Two sent texts still give one list entry, since both belong to one conversation, and its
        // second line must show the last text sent.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Zhou Min", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("I will bring the glaze", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        StartHelper.tap(main.findViewById(R.id.rl_notice));
        assertEquals(NotifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StartHelper.tap(main.findViewById(R.id.iv_search));
        SearchConversationActivity search = Robolectric.buildActivity(SearchConversationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("kiln");
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertTrue(StartHelper.idleUntil(() -> results.getChildCount() == 1, Duration.ofSeconds(2)));
        assertEquals("Zhou Min", ((TextView) results.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        StartHelper.tap(results.getChildAt(0));
        // Tapping the single result must open the chat with the same targetId as the one started
        // from the profile.
        assertEquals("u-zhou", shadowOf(search).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    /**
     * Reads a TextView's text by id from a whole activity, used for the profile name and the
     * system-message row.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
