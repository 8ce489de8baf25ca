/*
 * Tests posting to the friend circle from PutCircleActivity. Text and topic are typed, and
 * pictures are picked through the grid's add cell and counted in uploadedCount once uploaded. The
 * send button then finishes the screen, and the post is read back from the server with
 * FriendCircleModel.loadFriendCircle. The grid helpers measure and lay out the GridView by hand on
 * each call, because a GridView creates its child views only during layout.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.FriendCircleBean;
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
public class PutCircleActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Lin writes a post with a topic and two pictures (uploaded when picked) and sends it.
     */
    @Test
    public void postWithPictures() {
        StartHelper.login("13800000001", "colors123");
        PutCircleActivity put = Robolectric.buildActivity(PutCircleActivity.class).setup().get();
        ((EditText) put.findViewById(R.id.et_content)).setText("Two new vases");
        ((EditText) put.findViewById(R.id.et_topic)).setText("ceramics");
        // The add cell is the grid's last child. Tapping it starts the picker that pickImages
        // answers with the two files.
        StartHelper.tap(addCell(put));
        StartHelper.pickImages(put, StartHelper.imageFile("vase-1.png"), StartHelper.imageFile("vase-2.png"));
        // Sending waits until uploadedCount reaches 2, one per picked picture, so the post can
        // include both uploaded URLs.
        assertTrue("pictures uploaded", StartHelper.idleUntil(() -> put.uploadedCount == 2, Duration.ofSeconds(10)));
        StartHelper.tap(put.findViewById(R.id.toolbar_right));
        assertTrue("sent", StartHelper.idleUntil(put::isFinishing, Duration.ofSeconds(10)));

        // The first entry of the loaded list is expected to be the post just sent.
        FriendCircleBean post = new FriendCircleModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadFriendCircle("u-lin", null, 1, "").blockingFirst().getData().getResult().get(0);
        assertEquals("Two new vases", post.getText());
        assertEquals("ceramics", post.getTopic());
        assertEquals(1, post.getFileType());
        // sortImages runs before the picture list is read. The URL endings are then checked with
        // anyMatch, so their order does not matter.
        post.sortImages();
        assertEquals(2, post.getImages().size());
        assertTrue(String.join(",", post.getImages()), post.getImages().stream().anyMatch(url -> url.endsWith("/vase-1.png"))
                && post.getImages().stream().anyMatch(url -> url.endsWith("/vase-2.png")));
    }

    /**
     * Lin picks three pictures and deletes the first two, one after the other: only the third is sent.
     */
    @Test
    public void deletedPicturesAreNotSent() {
        StartHelper.login("13800000001", "colors123");
        PutCircleActivity put = Robolectric.buildActivity(PutCircleActivity.class).setup().get();
        ((EditText) put.findViewById(R.id.et_content)).setText("One vase left");
        StartHelper.tap(addCell(put));
        StartHelper.pickImages(put, StartHelper.imageFile("pot-1.png"), StartHelper.imageFile("pot-2.png"), StartHelper.imageFile("pot-3.png"));
        // All three uploads must finish before deleting, so each deletion removes a picture that
        // was already uploaded.
        assertTrue("pictures uploaded", StartHelper.idleUntil(() -> put.uploadedCount == 3, Duration.ofSeconds(10)));
        // After the first delete the remaining pictures shift left, so this second tap on the
        // first cell removes pot-2, leaving only pot-3.
        StartHelper.tap(firstDelete(put));
        StartHelper.tap(firstDelete(put));
        StartHelper.tap(put.findViewById(R.id.toolbar_right));
        assertTrue("sent", StartHelper.idleUntil(put::isFinishing, Duration.ofSeconds(10)));

        FriendCircleBean post = new FriendCircleModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadFriendCircle("u-lin", null, 1, "").blockingFirst().getData().getResult().get(0);
        assertEquals("One vase left", post.getText());
        assertEquals(1, post.getImages().size());
        assertTrue(post.getImages().get(0), post.getImages().get(0).endsWith("/pot-3.png"));
    }

    @Test
    public void nothingToSend() {
        StartHelper.login("13800000001", "colors123");
        PutCircleActivity put = Robolectric.buildActivity(PutCircleActivity.class).setup().get();
        StartHelper.tap(put.findViewById(R.id.toolbar_right));
        assertEquals("请输入内容...", StartHelper.toastText());
    }

    /**
     * The delete button of the grid's first picture.
     */
    private static View firstDelete(PutCircleActivity put) {
        // Laying the grid out again first makes its children reflect the last delete, so child 0
        // is the current first picture.
        addCell(put);
        return ((GridView) put.findViewById(R.id.gv_upload)).getChildAt(0).findViewById(R.id.iv_close);
    }

    /**
     * The grid's last cell, the one that adds pictures.
     */
    private static View addCell(PutCircleActivity put) {
        GridView grid = put.findViewById(R.id.gv_upload);
        // An exact width of 720 and a height of at most 1280 let the grid measure itself, and
        // layout at that size creates its child views.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        // The last child is the add cell, and its iv_image view is the one tapped.
        return grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image);
    }
}
