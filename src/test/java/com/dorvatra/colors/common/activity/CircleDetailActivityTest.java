/*
 * Robolectric test of the circle post detail screen, reached from the user's own list. It creates
 * a post with two local pictures through StartHelper and adds two comments through
 * FriendCircleModel directly. It then opens CircleListActivity for that user, taps the first row
 * and builds CircleDetailActivity from the started intent. It checks the content, the two-picture
 * grid, the hidden video area, the two comments and the visible delete button, deletes the post,
 * and asks the server for it again.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
public class CircleDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Lin opens a post of Lin's own list, with two pictures and two comments, sees them all and deletes the post;
     * the server no longer has it.
     */
    @Test
    public void deleteOwnPost() {
        // The picture arguments are file URIs of test images. The returned value is the post id,
        // used for the comments and the final lookup.
        String post = StartHelper.postOldCircle("13800000001", "Old lamp for sale", null,
                StartHelper.imageFile("lamp1.png").toURI().toString(), StartHelper.imageFile("lamp2.png").toURI().toString());
        // Built from the application's component, so comments can be added and the post looked up
        // without going through a screen.
        FriendCircleModel model = new FriendCircleModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager());
        for (String text : new String[]{"Does it still work?", "Yes, brass and all"}) {
            JSONObject comment = new JSONObject();
            comment.put("circleId", post);
            comment.put("text", text);
            // blockingFirst waits for the first response, so both comments exist before the list
            // is opened.
            assertTrue(model.addCircleComment(comment).blockingFirst().isSuccess());
        }
        CircleListActivity mine = Robolectric.buildActivity(CircleListActivity.class, new Intent()
                .putExtra("userId", "u-lin").putExtra("userName", "Lin Wei").putExtra("headUrl", "")).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        // Row 0 is then tapped, which relies on the new post being the first item the adapter
        // holds.
        assertTrue(StartHelper.idleUntil(() -> mine.adapter.getItemCount() > 0, Duration.ofSeconds(10)));
        StartHelper.row(rows, 0).performClick();
        Intent open = StartHelper.nextStarted(mine, Duration.ofSeconds(2));
        assertEquals(CircleDetailActivity.class.getName(), open.getComponent().getClassName());

        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.txt_content);
        // The content loads asynchronously, so the view checks below run only after the text has
        // appeared.
        assertTrue(StartHelper.idleUntil(() -> "Old lamp for sale".equals(content.getText().toString()), Duration.ofSeconds(10)));
        ViewGroup pictures = detail.findViewById(R.id.nine_grid_view);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // Two children match the two pictures posted; the video layout is expected to be gone for
        // this post.
        assertEquals(2, pictures.getChildCount());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_video).getVisibility());
        ViewGroup comments = detail.findViewById(R.id.vertical_comment_widget);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_comment).getVisibility());
        assertEquals(2, comments.getChildCount());
        View delete = detail.findViewById(R.id.txt_del);
        // On this own post the delete button is expected visible, unlike the detail opened from a
        // notice in the feedback test.
        assertEquals(View.VISIBLE, delete.getVisibility());
        StartHelper.tap(delete);
        assertTrue("deleted", StartHelper.idleUntil(detail::isFinishing, Duration.ofSeconds(10)));
        assertEquals("删除成功", StartHelper.toastText());

        // After deletion the server answers the lookup with the message "Post not found" instead
        // of the post.
        assertEquals("Post not found", model.getCircle(post).blockingFirst().getMessage());
    }
}
