/*
 * Tests posting a dynamic from the feed tab, with host services and the same logged-in account set
 * before each test. The main test walks the create form through every sub-screen it starts for a
 * result: the circle picker, the label list and the model list. open builds each sub-screen from
 * the intent the caller really sent. answer hands the callee's result back to the caller, as
 * Android does once the callee finishes. The other tests check that a draft survives leaving the
 * screen when kept and is dropped when not, and that a description made only of spaces is refused.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CreateDynamicActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Runs before each test, so every test starts with host services on and the same account
     * logged in.
     */
    @Before
    public void login() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
    }

    /** Starts the screen the caller asked for and returns it, created and shown. */
    private static <T extends Activity> T open(Activity caller, Class<T> screen) {
        // Waits up to five seconds for the caller to start something. A null intent means nothing
        // was started, and the assertion reports it by screen name.
        Intent intent = StartHelper.nextStarted(caller, Duration.ofSeconds(5));
        assertNotNull(screen.getSimpleName() + " started", intent);
        // The intent must target the expected class, so a wrong screen fails here rather than
        // somewhere inside it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that asked for it, as Android does. */
    private static void answer(Activity caller, Activity callee) {
        // A callee that has not finished has no result to give, so that case fails first.
        assertTrue(callee.getClass().getSimpleName() + " finished", callee.isFinishing());
        // The callee's own starting intent is passed as the request, matching the intent the
        // caller started for a result.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void postsDynamicWithPicturesCircleLabelsAndModel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The returned tab view is kept because the feed checked at the end lives in it.
        View tab = StartHelper.openTab(main, 1);
        StartHelper.tap(tab.findViewById(R.id.iv_publish_dynamic));
        CreateDynamicActivity create = open(main, CreateDynamicActivity.class);

        ((EditText) create.findViewById(R.id.et_desc)).setText("Lamp shade test print, two angles.");

        // the gallery: the picker answers with the pictures chosen, as PictureSelector does
        StartHelper.tap(create.findViewById(R.id.v_circle_image_holder));
        StartHelper.pickImages(create, StartHelper.imageFile("lamp-front.png"), StartHelper.imageFile("lamp-side.png"));
        // Uploads happen after the pick, so fileList is polled until both pictures are in.
        assertTrue("both uploaded", StartHelper.idleUntil(() -> create.fileList.size() == 2, Duration.ofSeconds(10)));

        StartHelper.tap(create.findViewById(R.id.v_add_circle));
        FindCircleActivity circles = open(create, FindCircleActivity.class);
        RecyclerView mine = circles.findViewById(R.id.recyclerView);
        View design = StartHelper.itemWithText(mine, "Product Design", Duration.ofSeconds(10));
        // picking lists only the circles Lin is in, with no join or quit buttons
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals(View.GONE, design.findViewById(R.id.tv_focus).getVisibility());
        // Tapping a row while picking finishes the picker with that circle as its result, which
        // answer then passes back.
        StartHelper.tap(design);
        answer(create, circles);
        assertEquals("Product Design", ((TextView) create.findViewById(R.id.tv_circle_name)).getText().toString());

        StartHelper.tap(create.findViewById(R.id.v_add_label));
        LabelListActivity labels = open(create, LabelListActivity.class);
        StartHelper.tap(StartHelper.withText(labels.findViewById(R.id.recyclerView), "Woodwork", Duration.ofSeconds(10)));
        // The condition never holds, so the call only lets 400 milliseconds of queued work run
        // between the two label taps.
        StartHelper.idleUntil(() -> false, Duration.ofMillis(400));
        // The second lookup waits only one second because the list has already loaded.
        StartHelper.tap(StartHelper.withText(labels.findViewById(R.id.recyclerView), "Industrial design", Duration.ofSeconds(1)));
        StartHelper.tap(labels.findViewById(R.id.toolbar_right));
        answer(create, labels);
        assertEquals("Woodwork", ((TextView) create.findViewById(R.id.tv_label_1)).getText().toString());

        StartHelper.tap(create.findViewById(R.id.v_add_link));
        // The link button opens a PopupWindow, not an activity. Its model option followed by its
        // submit button leads to the model list.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartHelper.tap(popup.findViewById(R.id.v_model));
        StartHelper.tap(popup.findViewById(R.id.tv_submit));
        ModelGoodsListActivity models = open(create, ModelGoodsListActivity.class);
        RecyclerView liked = models.findViewById(R.id.recyclerView);
        // The tap goes to the row's holder view, which takes the choice for that row.
        StartHelper.tap(StartHelper.itemWithText(liked, "Dragon boat ornament", Duration.ofSeconds(10)).findViewById(R.id.v_base_holder));
        answer(create, models);
        // The model area on the form is shown once a model has come back.
        assertEquals(View.VISIBLE, create.findViewById(R.id.v_model_holder).getVisibility());

        StartHelper.tap(create.findViewById(R.id.toolbar_right));
        // A successful post finishes the screen, and only then is the toast checked.
        assertTrue("posted", StartHelper.idleUntil(create::isFinishing, Duration.ofSeconds(10)));
        assertEquals("动态发布成功", StartHelper.toastText());

        // the feed reloads and shows the new post first, with its pictures, circle, labels and model
        RecyclerView feed = tab.findViewById(R.id.recyclerView_dynamic);
        // The feed reloads after posting, so its first row is polled until it is the new post.
        assertTrue(StartHelper.idleUntil(() -> feed.getChildCount() > 0 && "Lamp shade test print, two angles.".equals(
                ((TextView) feed.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()), Duration.ofSeconds(10)));
        View row = feed.getChildAt(0);
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recyclerView_pic)).getAdapter().getItemCount());
        // Circle and label names are cut to five characters plus dots in the feed row, so "Product
        // Design" becomes "Produ..." and "Woodwork" becomes "Woodw...".
        assertEquals("Produ...", ((TextView) row.findViewById(R.id.tv_circle_name)).getText().toString());
        assertEquals("Woodw...", ((TextView) row.findViewById(R.id.tv_label_1)).getText().toString());
        // The model title is checked in full, without being cut.
        assertEquals("Dragon boat ornament", ((TextView) row.findViewById(R.id.iv_model_title)).getText().toString());
    }

    @Test
    public void draftKeptOnLeavingAndRestored() {
        // Opened with no intent, as a fresh start of the screen.
        CreateDynamicActivity create = Robolectric.buildActivity(CreateDynamicActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_desc)).setText("Half written note");
        StartHelper.tap(create.findViewById(R.id.v_circle_image_holder));
        StartHelper.pickImages(create, StartHelper.imageFile("draft.png"));
        assertTrue(StartHelper.idleUntil(() -> create.fileList.size() == 1, Duration.ofSeconds(10)));

        // Back raises a dialog about the draft, and its tv_submit button keeps the draft and
        // leaves.
        create.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartHelper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue(create.isFinishing());

        // A new instance opened after a kept draft is filled with the saved text and picture.
        CreateDynamicActivity again = Robolectric.buildActivity(CreateDynamicActivity.class).setup().get();
        assertEquals("Half written note", ((EditText) again.findViewById(R.id.et_desc)).getText().toString());
        // the uploaded picture and the "add" cell
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recyclerView_pic)).getAdapter().getItemCount());

        // leaving without saving throws the draft away
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // tv_cancel leaves without keeping the draft, so the next fresh screen has an empty
        // description.
        StartHelper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        CreateDynamicActivity fresh = Robolectric.buildActivity(CreateDynamicActivity.class).setup().get();
        assertEquals("", ((EditText) fresh.findViewById(R.id.et_desc)).getText().toString());
    }

    @Test
    public void emptyPostRefused() {
        CreateDynamicActivity create = Robolectric.buildActivity(CreateDynamicActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_desc)).setText("   ");
        // A description made only of spaces counts as empty.
        StartHelper.tap(create.findViewById(R.id.toolbar_right));
        // Waits a second so that the refusal toast is shown before it is read.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(1));
        assertEquals("请填写描述信息~", StartHelper.toastText());
        assertTrue(!create.isFinishing());
    }
}
