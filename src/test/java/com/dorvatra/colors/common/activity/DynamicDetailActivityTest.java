/*
 * Drives the dynamic detail screen, opened from rows of the feed tab, against the test server. One
 * test likes a post in the feed and opens it. It checks that the detail shows that like, the
 * post's goods, a follow label and three recommendations, then collects, uncollects and unlikes
 * the post. Another posts a comment, replies to a reply and likes a comment, re-reading the
 * comment list as it updates. The last sends an empty comment and checks that RxJava raises no
 * error and nothing is added. text reads a TextView under any root, and send fills in and sends
 * the comment dialog that is up.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void likeInFeedThenDetailWithCollectAndRecommendations() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = StartHelper.openTab(main, 1).findViewById(R.id.recyclerView_dynamic);
        String cups = "Our cloud pattern cups are back in stock.";
        // The row is found by its text, so the test does not depend on the order of the feed.
        StartHelper.tap(StartHelper.itemWithText(feed, cups, Duration.ofSeconds(10)).findViewById(R.id.tv_like_num));
        // The row is looked up again on each poll, with no wait of its own, rather than being held
        // from the tap.
        assertTrue("liked in the feed", StartHelper.idleUntil(() -> StartHelper.itemWithText(feed, cups, Duration.ZERO).findViewById(R.id.tv_like_num).isSelected(), Duration.ofSeconds(10)));

        // Tapping the row's base view starts the detail screen for that post.
        StartHelper.tap(StartHelper.itemWithText(feed, cups, Duration.ofSeconds(10)).findViewById(R.id.ll_base_view));
        Intent intent = StartHelper.nextStarted(main, Duration.ofSeconds(5));
        assertNotNull(intent);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // findViewById on the decor view returns the first match in the whole window. Ids that
        // recur in the recommendation rows are read from bar instead.
        View page = detail.getWindow().getDecorView();
        // the bottom bar: the rows of the recommendations use the same ids
        View bar = (View) detail.findViewById(R.id.tv_like).getParent();
        assertTrue("detail loaded", StartHelper.idleUntil(() -> cups.equals(text(page, R.id.tv_content)), Duration.ofSeconds(10)));
        assertEquals("Zhou Min", text(page, R.id.tv_name));
        // The like made in the feed shows here as a count of 1 and a selected like button.
        assertEquals("1", text(bar, R.id.tv_like_num));
        assertTrue(detail.findViewById(R.id.tv_like).isSelected());
        assertEquals("Cloud pattern tea cup", text(page, R.id.iv_goods_desc));
        assertEquals("关注", text(page, R.id.tv_focus));
        RecyclerView recommend = detail.findViewById(R.id.recyclerView_recommend);
        // The adapter may not be set yet when the screen appears, so it is null-checked inside the
        // poll.
        assertTrue("three recommended", StartHelper.idleUntil(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() == 3, Duration.ofSeconds(10)));

        View collect = detail.findViewById(R.id.iv_collect);
        // Collect toggles: the first tap selects the button, the second clears it, each once the
        // server answers.
        StartHelper.tap(collect);
        assertTrue("collected", StartHelper.idleUntil(collect::isSelected, Duration.ofSeconds(10)));
        StartHelper.tap(collect);
        assertTrue("uncollected", StartHelper.idleUntil(() -> !collect.isSelected(), Duration.ofSeconds(10)));

        StartHelper.tap(detail.findViewById(R.id.tv_like));
        // Tapping like again undoes the like from the feed, taking the count from 1 back to 0.
        assertTrue("unliked", StartHelper.idleUntil(() -> "0".equals(text(bar, R.id.tv_like_num)), Duration.ofSeconds(10)));
        assertFalse(detail.findViewById(R.id.tv_like).isSelected());
    }

    @Test
    public void commentReplyAndLikeAComment() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = StartHelper.openTab(main, 1).findViewById(R.id.recyclerView_dynamic);
        // Tapping a row's comment count also opens the detail screen.
        StartHelper.tap(StartHelper.itemWithText(feed, "PETG at 240 degrees finally stopped stringing.", Duration.ofSeconds(10)).findViewById(R.id.tv_comment_num));
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        String question = "Did you also slow the retraction?";
        // Waiting for the existing comment shows that the comment list has loaded.
        StartHelper.itemWithText(comments, question, Duration.ofSeconds(10));

        // The holder opens the comment dialog that send fills in.
        StartHelper.tap(detail.findViewById(R.id.v_publish_comment_holder));
        send("Nice result, which brand?");
        StartHelper.itemWithText(comments, "Nice result, which brand?", Duration.ofSeconds(10));
        // The top count is read only after the new comment is shown, so it includes that comment.
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.tv_comment_num_top));

        // a reply to Chen's answer is shown under the first comment, addressed to him
        RecyclerView replies = StartHelper.itemWithText(comments, question, Duration.ofSeconds(1)).findViewById(R.id.recyclerView_comment_sub);
        // The first sub-row under the question is the answer being replied to. Its reply button
        // opens the same dialog.
        StartHelper.tap(replies.getChildAt(0).findViewById(R.id.tv_reply));
        send("Thanks, will try.");
        // A reply is shown as 回复, the addressee's name and a colon, followed by the text.
        StartHelper.itemWithText(comments, "回复Chen Jie:Thanks, will try.", Duration.ofSeconds(10));

        // The question row is looked up again because the list has changed since the reply.
        StartHelper.tap(StartHelper.itemWithText(comments, question, Duration.ofSeconds(1)).findViewById(R.id.tv_like_num));
        assertTrue("comment liked", StartHelper.idleUntil(() -> {
            // Looked up on each poll. The like counts only when the button is selected and the
            // count reads 1.
            TextView likes = StartHelper.itemWithText(comments, question, Duration.ZERO).findViewById(R.id.tv_like_num);
            return likes.isSelected() && "1".equals(likes.getText().toString());
        }, Duration.ofSeconds(10)));
    }

    @Test
    public void emptyCommentRefused() {
        StartHelper.hostServices();
        StartHelper.login("13800000003", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = StartHelper.openTab(main, 1).findViewById(R.id.recyclerView_dynamic);
        StartHelper.tap(StartHelper.itemWithText(feed, "First render of the lake lamp, comments welcome.", Duration.ofSeconds(10)).findViewById(R.id.tv_comment_num));
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(StartHelper.idleUntil(() -> "Lin Wei".equals(text(page, R.id.tv_name)), Duration.ofSeconds(10)));

        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list instead of to the default handler, which
        // would throw them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            StartHelper.tap(detail.findViewById(R.id.v_publish_comment_holder));
            send("");
            // Lets two seconds pass so that anything the empty send set off has time to run.
            StartHelper.idleUntil(() -> false, Duration.ofSeconds(2));
        } finally {
            // Resetting in finally restores RxJava's default handling even if a step fails, so
            // later tests are unaffected.
            RxJavaPlugins.reset();
        }
        // An empty list means no undeliverable error was raised during the empty send.
        assertEquals("the screen goes on", new ArrayList<>(), crashes);
        assertEquals("0", text(page, R.id.tv_comment_num_top));
        // The comment list stays empty, matching the count of 0 above.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recyclerView_comment)).getAdapter().getItemCount());
    }

    /** Types text into the comment panel that is up and sends it. */
    private static void send(String text) {
        // The latest dialog is taken to be the comment panel, so send must come right after the
        // tap that opens it.
        android.app.Dialog panel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) panel.findViewById(R.id.edit_text)).setText(text);
        StartHelper.tap(panel.findViewById(R.id.tv_send));
    }
}
