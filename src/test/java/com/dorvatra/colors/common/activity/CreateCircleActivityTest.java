/*
 * Covers creating a circle, going from the mine tab through the user's circle list to the create
 * form, with host services on. In the main test the server refuses the first name. The refused
 * circle then shows its reason and a 创建 label that reopens the form filled with the old values,
 * and a renamed submission is accepted. takePhoto plays the camera's part for the cover picture.
 * backTo replays the lifecycle of returning to the list so that it shows the server's new state.
 * The second test checks that name, description and cover are demanded one at a time, in that
 * order.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CreateCircleActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /** The camera the screen opened takes a picture and hands it back, as Android's camera app does. */
    private static void takePhoto(Activity activity) {
        // Fails if the screen started no activity for a result. The next line checks that the
        // intent is the image capture action.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The returned picture is a 40 by 30 ARGB bitmap filled with a single colour.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF336699);
        // A camera app asked without an output file returns its picture in the data extra, and
        // that is what the screen receives here.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The latest dialog at this point is the one shown while the cover uploads, so its closing
        // marks the end of the upload.
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue("cover uploaded", StartHelper.idleUntil(() -> !uploading.isShowing(), Duration.ofSeconds(10)));
    }

    private static void backTo(ActivityController<?> screen) {
        // Pause, stop, restart, start and resume are the calls Android makes, in this order, when
        // a screen comes back to the front. Any work the screen does on returning therefore runs
        // here.
        screen.pause().stop().restart().start().resume();
    }

    @Test
    public void createWithCoverRefusedThenEdited() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap on the tab's entry starts MyCircleActivity, which is built next from the intent
        // that was actually sent.
        StartHelper.tap(StartHelper.openTab(main, 4).findViewById(R.id.tv_mine_circle_new_1));
        ActivityController<MyCircleActivity> myCircles = Robolectric.buildActivity(MyCircleActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup();
        RecyclerView list = myCircles.get().findViewById(R.id.recyclerView_dynamic);
        // Waiting for a known circle shows the list has loaded before the toolbar button is used.
        StartHelper.itemWithText(list, "Product Design", Duration.ofSeconds(10));

        StartHelper.tap(myCircles.get().findViewById(R.id.toolbar_right));
        // The form is built from the intent the circle list sent, so it gets whatever extras that
        // screen put in it.
        CreateCircleActivity create = Robolectric.buildActivity(CreateCircleActivity.class, StartHelper.nextStarted(myCircles.get(), Duration.ofSeconds(5))).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("Poker gamble night");
        ((EditText) create.findViewById(R.id.et_desc)).setText("Cards on Fridays.");
        StartHelper.tap(create.findViewById(R.id.v_circle_image_holder));
        takePhoto(create);
        StartHelper.tap(create.findViewById(R.id.toolbar_right));
        assertTrue("sent", StartHelper.idleUntil(create::isFinishing, Duration.ofSeconds(10)));
        // The toast after sending does not mean the name was approved; the refusal only shows on
        // the list afterwards.
        assertEquals("创建成功", StartHelper.toastText());

        // the server refused the name: "my created circles" shows why and offers to create it again
        backTo(myCircles);
        // Switches the list to the user's created circles, where the refusal is checked.
        StartHelper.tap(myCircles.get().findViewById(R.id.tv_collect));
        View refused = StartHelper.itemWithText(list, "Poker gamble night", Duration.ofSeconds(10));
        // The reason text from the server follows a fixed label prefix.
        assertEquals("拒绝原因：Contains a forbidden word: gamble", ((TextView) refused.findViewById(R.id.tv_refuse_reason)).getText().toString());
        assertEquals("创建", ((TextView) refused.findViewById(R.id.tv_focus)).getText().toString());

        StartHelper.tap(refused.findViewById(R.id.tv_focus));
        // Opened from the refused row, this form is prefilled. No new cover is taken before
        // sending, and a missing cover is refused, so the old cover must still be on the form.
        CreateCircleActivity edit = Robolectric.buildActivity(CreateCircleActivity.class, StartHelper.nextStarted(myCircles.get(), Duration.ofSeconds(5))).setup().get();
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("Poker gamble night", title.getText().toString());
        title.setText("Poker night");
        StartHelper.tap(edit.findViewById(R.id.toolbar_right));
        assertTrue("sent", StartHelper.idleUntil(edit::isFinishing, Duration.ofSeconds(10)));

        backTo(myCircles);
        // After the second return, the list holds the accepted circle under its new name.
        View passed = StartHelper.itemWithText(list, "Poker night", Duration.ofSeconds(10));
        assertEquals("解散", ((TextView) passed.findViewById(R.id.tv_focus)).getText().toString());
        // An accepted circle has no refusal reason, so that view is gone.
        assertEquals(View.GONE, passed.findViewById(R.id.tv_refuse_reason).getVisibility());
    }

    @Test
    public void nameDescriptionAndCoverRequiredInTurn() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        // Built without an intent, so the form starts empty.
        CreateCircleActivity create = Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
        View submit = create.findViewById(R.id.toolbar_right);
        // Each tap comes after one more field is filled in. The toast names the first field still
        // missing, in the order name, description, cover.
        StartHelper.tap(submit);
        assertEquals("请选择圈子名称", StartHelper.toastText());
        ((EditText) create.findViewById(R.id.et_title)).setText("Kites");
        StartHelper.tap(submit);
        assertEquals("请选择圈子详情", StartHelper.toastText());
        ((EditText) create.findViewById(R.id.et_desc)).setText("Build and fly.");
        StartHelper.tap(submit);
        assertEquals("请选择圈子封面", StartHelper.toastText());
        // None of the three refusals closes the form.
        assertTrue(!create.isFinishing());
    }
}
