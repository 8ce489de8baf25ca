package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.model.FriendCircleModel;
import com.jess.arms.utils.ArmsUtils;

import java.time.Duration;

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
        String post = StartHelper.postOldCircle("13800000001", "My studio", null);
        StartHelper.login("13800000002", "colors123");
        JSONObject like = new JSONObject();
        like.put("circleId", post);
        model().addCircleLike(like).blockingFirst();
        JSONObject comment = new JSONObject();
        comment.put("circleId", post);
        comment.put("text", "Nice light");
        model().addCircleComment(comment).blockingFirst();
        StartHelper.login("13800000001", "colors123");

        CircleFeedbackListActivity notices = Robolectric.buildActivity(CircleFeedbackListActivity.class, new Intent().putExtra("noReadNum", 2)).setup().get();
        assertTrue(StartHelper.idleUntil(() -> notices.feedbackList.size() == 2, Duration.ofSeconds(10)));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // the comment's row (the like's row shows no text)
        View row = StartHelper.row(list, notices.feedbackList.get(0).getType() == 2 ? 0 : 1);
        assertEquals("Zhou Min", text(row, R.id.tv_feedback_nickname));
        assertEquals("My studio", text(row, R.id.tv_feedback_org_text));
        assertEquals("Nice light", text(row, R.id.tv_feedback_text));
        assertEquals(0, model().countUnreadCircles("u-lin").blockingFirst().getData().getIntValue("totalCount"));

        row.performClick();
        Intent open = StartHelper.nextStarted(notices, Duration.ofSeconds(2));
        assertEquals(CircleDetailActivity.class.getName(), open.getComponent().getClassName());
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.txt_content);
        assertTrue(StartHelper.idleUntil(() -> "My studio".equals(content.getText().toString()), Duration.ofSeconds(10)));
        assertEquals(View.GONE, detail.findViewById(R.id.txt_del).getVisibility());
    }

    private static FriendCircleModel model() {
        return new FriendCircleModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
