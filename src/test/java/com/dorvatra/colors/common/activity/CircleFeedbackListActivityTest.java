/*
 * Robolectric tests of the circle notices screen and its adapter. The first test makes Lin's post,
 * logs in as Zhou to like and comment on it through FriendCircleModel, and logs back in as Lin. It
 * then opens CircleFeedbackListActivity and checks the comment row, the unread count and the
 * detail screen that row opens. The second binds one CircleFeedbackListAdapter view holder to a
 * video post and a picture post in turn, checking that each bind hides the other post's media.
 * model() and text() are small helpers the tests share.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.common.adapter.CircleFeedbackListAdapter;
import com.dorvatra.colors.common.model.FriendCircleModel;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleFeedbackListActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Zhou's like and comment on Lin's post are listed for Lin with the post; a notice opens the post, without
     * the delete button, and the notices count as read.
     */
    @Test
    public void likesAndCommentsOnMyPosts() {
        // Returns the post id that the like and comment below refer to.
        String post = StartHelper.postOldCircle("13800000001", "My studio", null);
        // The like and comment are sent while logged in as the second account, so they come from
        // Zhou rather than from the post's owner.
        StartHelper.login("13800000002", "colors123");
        JSONObject like = new JSONObject();
        like.put("circleId", post);
        model().addCircleLike(like).blockingFirst();
        JSONObject comment = new JSONObject();
        comment.put("circleId", post);
        comment.put("text", "Nice light");
        model().addCircleComment(comment).blockingFirst();
        // Logging back in as the owner makes the notices screen load Lin's feedback.
        StartHelper.login("13800000001", "colors123");

        // noReadNum 2 matches the two notices just created.
        CircleFeedbackListActivity notices = Robolectric.buildActivity(CircleFeedbackListActivity.class, new Intent().putExtra("noReadNum", 2)).setup().get();
        // Both the like and the comment must have arrived before any row is read.
        assertTrue(StartHelper.idleUntil(() -> notices.feedbackList.size() == 2, Duration.ofSeconds(10)));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // the comment's row (the like's row shows no text)
        View row = StartHelper.row(list, notices.feedbackList.get(0).getType() == 2 ? 0 : 1);
        assertEquals("Zhou Min", text(row, R.id.tv_feedback_nickname));
        assertEquals("My studio", text(row, R.id.tv_feedback_org_text));
        assertEquals("Nice light", text(row, R.id.tv_feedback_text));
        // Opening the notices has already brought u-lin's unread count to zero.
        assertEquals(0, model().countUnreadCircles("u-lin").blockingFirst().getData().getIntValue("totalCount"));

        // Clicking the row opens the post it refers to.
        row.performClick();
        Intent open = StartHelper.nextStarted(notices, Duration.ofSeconds(2));
        assertEquals(CircleDetailActivity.class.getName(), open.getComponent().getClassName());
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.txt_content);
        assertTrue(StartHelper.idleUntil(() -> "My studio".equals(content.getText().toString()), Duration.ofSeconds(10)));
        // Even though Lin owns the post, delete is expected hidden when the post is reached from a
        // notice.
        assertEquals(View.GONE, detail.findViewById(R.id.txt_del).getVisibility());
    }

    /** A row bound again for a post with other media shows that post's media alone. */
    @Test
    public void reusedRowShowsOnlyItsOwnMedia() {
        // Gson builds the beans from JSON, so only fileType and fileUrl are set. Going by which
        // view each bind shows, fileType 2 is the video post and fileType 1 the picture post.
        Gson gson = new Gson();
        List<FriendCircleBean> posts = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"fileType\":2,\"fileUrl\":\"clip.mp4\"}", FriendCircleBean.class),
                gson.fromJson("{\"fileType\":1,\"fileUrl\":\"photo.png\"}", FriendCircleBean.class)));
        // The plain activity only supplies a context for the RecyclerView; the adapter is driven
        // by hand.
        AppCompatActivity screen = Robolectric.setupActivity(AppCompatActivity.class);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        CircleFeedbackListAdapter adapter = new CircleFeedbackListAdapter(posts);
        list.setAdapter(adapter);
        // One holder is created and then bound three times, as a recycled row would be: video,
        // then picture, then video again.
        BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // After the rebind to the picture post, the video frame left over from the first bind must
        // be hidden.
        assertEquals(View.GONE, row.getView(R.id.fl_feedback_org_video).getVisibility());
        // Binding back to the video post must hide the picture again and show the video frame.
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.getView(R.id.iv_feedback_org_image).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.fl_feedback_org_video).getVisibility());
    }

    /**
     * A new model on each call, built from the application's component.
     */
    private static FriendCircleModel model() {
        return new FriendCircleModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
