/*
 * Checks the feedback form against the test server. The type chips arrive from the server, a
 * picture is uploaded as soon as it is picked, and submitting closes the screen. A second test
 * shows the checks made before anything is sent. Each test logs in first in the @Before method,
 * and the server runs once for the class.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.nex3z.flowlayout.FlowLayout;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Before
    public void login() {
        StartHelper.login("13800000001", "colors123");
    }

    /**
     * The types come from the server; a type, a text and a picture (uploaded when picked) are sent.
     */
    @Test
    public void sendFeedbackWithPicture() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        FlowLayout types = screen.findViewById(R.id.flowlayout);
        // The chips are filled in after the server answers, so the test waits for all three before
        // tapping any.
        assertTrue("types shown", StartHelper.idleUntil(() -> types.getChildCount() == 3, Duration.ofSeconds(10)));
        StartHelper.tap(types.getChildAt(1));
        // Index 1 is the second chip in the order the server sent them.
        assertEquals("Suggestion", ((TextView) types.getChildAt(1)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_content)).setText("Please add a dark theme");
        // The counter shows typed characters out of 200. "Please add a dark theme" has 23
        // characters, spaces included.
        assertEquals("23/200", ((TextView) screen.findViewById(R.id.tv_length)).getText().toString());

        StartHelper.tap(screen.findViewById(R.id.ll_add_image));
        StartHelper.pickImages(screen, StartHelper.imageFile("screen.png"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_image).getVisibility());
        // The upload starts on pick, so its success toast is awaited before submitting.
        assertTrue("picture uploaded", StartHelper.idleUntil(() -> "上传成功".equals(StartHelper.toastText()), Duration.ofSeconds(10)));

        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        // A successful submit finishes the activity, so isFinishing turning true marks the request
        // as sent.
        assertTrue("sent", StartHelper.idleUntil(screen::isFinishing, Duration.ofSeconds(10)));
        assertEquals("提交成功", StartHelper.toastText());
    }

    @Test
    public void typeIsAskedBeforeText() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        FlowLayout types = screen.findViewById(R.id.flowlayout);
        assertTrue(StartHelper.idleUntil(() -> types.getChildCount() == 3, Duration.ofSeconds(10)));
        // The type is checked before the text. With neither set, only the type prompt shows; once
        // a type is tapped, the text prompt follows.
        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择类型", StartHelper.toastText());
        StartHelper.tap(types.getChildAt(0));
        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入意见或建议", StartHelper.toastText());
    }
}
