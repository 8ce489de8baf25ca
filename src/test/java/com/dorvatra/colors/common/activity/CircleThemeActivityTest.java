/*
 * Drives a topic page and the followed-topic list through a follow and an unfollow against the
 * test server. Posts are made under two different topics first, so the page for one topic must
 * count only one. Following on the topic page must then put the topic in the follow list with its
 * post count. A fresh topic page must then show the followed state loaded from the server and
 * allow undoing it. Each step relies on the server state left by the one before, so the order
 * matters.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleThemeActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A topic's page lists its posts; Lin follows the topic, which then stands in Lin's topics.
     */
    @Test
    public void followTopic() {
        StartHelper.postOldCircle("13800000002", "Kiln opening on Saturday", "ceramics");
        StartHelper.postOldCircle("13800000003", "Not about pots", "gardens");
        StartHelper.login("13800000001", "colors123");
        CircleThemeActivity theme = Robolectric.buildActivity(CircleThemeActivity.class,
                new Intent().putExtra("theme", "ceramics").putExtra("themeId", "ceramics")).setup().get();
        TextView count = theme.findViewById(R.id.tv_num);
        // The count label is filled only after the server answers, so it is polled. One post
        // matches because the second post was made under another topic.
        assertTrue(StartHelper.idleUntil(() -> "1条内容".equals(count.getText().toString()), Duration.ofSeconds(10)));
        assertEquals("#ceramics#", ((TextView) theme.findViewById(R.id.tv_theme)).getText().toString());
        TextView focus = theme.findViewById(R.id.tv_focus);
        assertEquals("关注", focus.getText().toString());
        // The tap sends a request, and the label changes only when the answer comes back, hence
        // the wait below.
        StartHelper.tap(focus);
        assertTrue(StartHelper.idleUntil(() -> "已关注".equals(focus.getText().toString()), Duration.ofSeconds(10)));

        // This screen is opened only after the follow has taken effect, so the list it reads from
        // the server already holds the topic.
        CircleTopicListActivity topics = Robolectric.buildActivity(CircleTopicListActivity.class, new Intent().putExtra("userId", "u-lin")).setup().get();
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        // Waits on the adapter's data rather than on the rows on screen, which may not exist yet.
        assertTrue(StartHelper.idleUntil(() -> !((BaseRecyclerViewAdapter<?>) list.getAdapter()).getData().isEmpty(), Duration.ofSeconds(10)));
        View row = StartHelper.row(list, 0);
        assertEquals("ceramics", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("共1条生意圈", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        // the topic's page again: followed, and the follow can be taken back
        theme = Robolectric.buildActivity(CircleThemeActivity.class, new Intent().putExtra("theme", "ceramics").putExtra("themeId", "ceramics")).setup().get();
        TextView focusAgain = theme.findViewById(R.id.tv_focus);
        // A new activity instance carries no state from the first one, so the followed label here
        // must come from the server.
        assertTrue(StartHelper.idleUntil(() -> "已关注".equals(focusAgain.getText().toString()), Duration.ofSeconds(10)));
        StartHelper.tap(focusAgain);
        // The second tap takes the follow back. The label returning to 关注 shows that the server
        // accepted it.
        assertTrue(StartHelper.idleUntil(() -> "关注".equals(focusAgain.getText().toString()), Duration.ofSeconds(10)));
    }
}
