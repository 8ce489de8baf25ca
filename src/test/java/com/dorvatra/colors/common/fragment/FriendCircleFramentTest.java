/*
 * Tests the friend-circle feed fragment against the test server. Posts are created through
 * StartHelper before the viewing account logs in, and the fragment is then hosted and read through
 * its RecyclerView. waitForRow polls until the first row exists and satisfies a condition, because
 * loading and row updates after a like or comment are asynchronous. Popup items are picked by
 * child index from the latest popup window. model() builds a FriendCircleModel on the app's
 * repository manager, so a test can call the server directly as whichever account is logged in at
 * that moment.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.activity.CircleFeedbackListActivity;
import com.dorvatra.colors.common.model.FriendCircleModel;
import com.jess.arms.utils.ArmsUtils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FriendCircleFramentTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The feed lists the posts with their author and topic.
     */
    @Test
    public void feed() {
        // The post is made by a different account before the viewer logs in, so the row must show
        // that author and the topic wrapped in '#' characters.
        StartHelper.postOldCircle("13800000002", "Kiln opening on Saturday", "ceramics");
        StartHelper.login("13800000001", "colors123");
        FriendCircleFrament feed = new FriendCircleFrament();
        StartHelper.host(feed);
        View row = firstRow(feed);
        assertEquals("Kiln opening on Saturday", text(row, R.id.txt_content));
        assertEquals("Zhou Min", text(row, R.id.txt_user_name));
        assertEquals("#ceramics#", text(row, R.id.txt_state));
        // The header name belongs to the logged-in viewer, not to the post's author.
        assertEquals("Lin Wei", ((TextView) feed.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Lin likes Zhou's post and comments on it from the row's like-or-comment button; taking the like back removes
     * it.
     */
    @Test
    public void likeAndComment() {
        StartHelper.postOldCircle("13800000002", "New glaze samples", null);
        StartHelper.login("13800000001", "colors123");
        FriendCircleFrament feed = new FriendCircleFrament();
        StartHelper.host(feed);
        View row = firstRow(feed);

        StartHelper.tap(row.findViewById(R.id.img_click_praise_or_comment));
        // Item 0 of the row's popup is used as like and item 1 as comment throughout these tests.
        StartHelper.tap(popupItem(0));
        // The like and comment area becoming visible means the server accepted the like and the
        // row was redrawn; the liker's name is compared with surrounding whitespace trimmed.
        row = waitForRow(feed, r -> r.findViewById(R.id.layout_praise_and_comment).getVisibility() == View.VISIBLE);
        assertEquals("Lin Wei", text(row, R.id.praise_content).trim());

        StartHelper.tap(row.findViewById(R.id.img_click_praise_or_comment));
        StartHelper.tap(popupItem(1));
        // The comment input is taken as the most recent dialog, so this relies on the comment tap
        // being the last thing that opened a dialog.
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.edit_text)).setText("Lovely colours");
        StartHelper.tap(comment.findViewById(R.id.tv_send));
        // One child in the comment widget means exactly one comment is shown; only the end of its
        // text is compared, so whatever precedes the comment is not checked.
        row = waitForRow(feed, r -> ((ViewGroup) r.findViewById(R.id.vertical_comment_widget)).getChildCount() == 1);
        assertTrue(((TextView) ((ViewGroup) row.findViewById(R.id.vertical_comment_widget)).getChildAt(0)).getText().toString().endsWith("Lovely colours"));

        // the feed is loaded again: the post is liked by Lin, so the button takes the like back
        feed = new FriendCircleFrament();
        // A fresh fragment loads the feed again from the server, so the liked state now comes from
        // stored data rather than from the earlier row.
        StartHelper.host(feed);
        row = firstRow(feed);
        StartHelper.tap(row.findViewById(R.id.img_click_praise_or_comment));
        // Once the post is liked, the first popup item carries a different label from the one used
        // for liking, and tapping it must take the like back.
        assertEquals("取消", ((TextView) popupItem(0)).getText().toString());
        StartHelper.tap(popupItem(0));
        // The liker list disappears while the comment area stays visible, because the comment is
        // still there.
        waitForRow(feed, r -> r.findViewById(R.id.praise_content).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, firstRow(feed).findViewById(R.id.ll_comment).getVisibility());
    }

    /**
     * Zhou's like on Lin's post shows as a new notice above Lin's feed; the notice opens the list of notices.
     */
    @Test
    public void notices() {
        // The post id returned here is used as circleId for the like below.
        String post = StartHelper.postOldCircle("13800000001", "My studio", null);
        StartHelper.login("13800000002", "colors123");
        com.alibaba.fastjson.JSONObject like = new com.alibaba.fastjson.JSONObject();
        like.put("circleId", post);
        // blockingFirst waits for the server reply while the second account is logged in, so the
        // like comes from that account; the poster then logs in again.
        model().addCircleLike(like).blockingFirst();
        StartHelper.login("13800000001", "colors123");

        FriendCircleFrament feed = new FriendCircleFrament();
        AppCompatActivity host = StartHelper.host(feed);
        // The notice text is polled for up to ten seconds because unread notices arrive after the
        // feed is shown.
        assertTrue(StartHelper.idleUntil(() -> "1条新消息".equals(text(feed.getView(), R.id.tv_feedback_msg)), Duration.ofSeconds(10)));
        assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.ll_feedback_v).getVisibility());
        StartHelper.tap(feed.getView().findViewById(R.id.ll_feedback));
        Intent list = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CircleFeedbackListActivity.class.getName(), list.getComponent().getClassName());
        // The notice list receives the unread count as the noReadNum extra, 1 for the single like.
        assertEquals(1, list.getIntExtra("noReadNum", 0));
    }

    /**
     * The background picked from the popup under the cover picture is uploaded and kept as Lin's background.
     */
    @Test
    public void background() {
        StartHelper.login("13800000001", "colors123");
        FriendCircleFrament feed = new FriendCircleFrament();
        AppCompatActivity host = StartHelper.host(feed);
        // Tapping the cover opens a popup whose change item starts the image picker, and
        // StartHelper answers it with the named image file.
        StartHelper.tap(feed.getView().findViewById(R.id.iv_bg));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StartHelper.tap(popup.getContentView().findViewById(R.id.tv_change));
        StartHelper.pickImages(host, StartHelper.imageFile("studio.png"));
        // String.valueOf turns a missing backUrl into the text "null", so polling goes on instead
        // of failing with an exception; only the ending is compared, since the stored address
        // carries a server prefix.
        assertTrue("background kept", StartHelper.idleUntil(() -> String.valueOf(model().findUser("u-lin").blockingFirst()
                .getData().getString("backUrl")).endsWith("/studio.png"), Duration.ofSeconds(10)));
    }

    private static FriendCircleModel model() {
        // A new model is built on every call from the application's component, so it always uses
        // whatever session is current.
        return new FriendCircleModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
    }

    private static View popupItem(int index) {
        // The content view's children are read by index, so this relies on the most recently shown
        // popup being the one just opened from the row.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((ViewGroup) popup.getContentView()).getChildAt(index);
    }

    private static View firstRow(FriendCircleFrament feed) {
        // An always-true condition makes this return the first row as soon as one is bound.
        return waitForRow(feed, r -> true);
    }

    /**
     * The first row of the feed once it satisfies done.
     */
    private static View waitForRow(FriendCircleFrament feed, java.util.function.Predicate<View> done) {
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        View[] row = new View[1];
        // The row is stored from inside the polling lambda, and StartHelper.row may yield null
        // until the row is bound; after ten seconds without a matching row, the test fails with
        // the message "feed row".
        assertTrue("feed row", StartHelper.idleUntil(() -> (row[0] = StartHelper.row(list, 0)) != null && done.test(row[0]), Duration.ofSeconds(10)));
        return row[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
