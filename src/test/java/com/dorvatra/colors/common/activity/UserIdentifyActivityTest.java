/*
 * Covers the identity verification form. A full submission fills in name, ID number, a birthday
 * chosen from a date popup, gender and both ID card pictures, and is then checked against what the
 * server returns for the account. A second screen opened after submitting must show the stored
 * values read-only, with the submit button gone. A separate test checks the validation messages
 * shown for a short ID number and for missing pictures.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.UserInfoDetail;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserIdentifyActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Chen fills in the form, picks a birthday and both sides of the ID card (uploaded when picked) and sends it;
     * the server keeps it and the form opens read-only afterwards.
     */
    @Test
    public void verifyIdentity() {
        StartHelper.login("13800000003", "colors123");
        UserIdentifyActivity screen = Robolectric.buildActivity(UserIdentifyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("陈杰");
        ((EditText) screen.findViewById(R.id.et_id_num)).setText("330102199001011234");
        StartHelper.tap(screen.findViewById(R.id.tv_birthday));
        // The birthday picker is a PopupWindow, found through the application shadow as the latest
        // one shown.
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StartHelper.tap(dates.getContentView().findViewById(R.id.tv_ok));
        String birthday = ((TextView) screen.findViewById(R.id.tv_birthday)).getText().toString();
        // Only the year prefix of the confirmed date is checked, so the assertion does not depend
        // on the exact day the picker lands on.
        assertTrue(birthday, birthday.startsWith("2000-"));
        // Selecting this option is what later reads back from the server as FEMALE.
        StartHelper.tap(screen.findViewById(R.id.ll_women));

        StartHelper.tap(screen.findViewById(R.id.rl_identify_front));
        StartHelper.pickImages(screen, StartHelper.imageFile("id-front.png"));
        // The path field is polled for up to ten seconds, and then it must end with the picked
        // file's name.
        assertTrue(StartHelper.idleUntil(() -> screen.frontImagePath != null && screen.frontImagePath.endsWith("/id-front.png"), Duration.ofSeconds(10)));
        StartHelper.tap(screen.findViewById(R.id.rl_identify_back));
        StartHelper.pickImages(screen, StartHelper.imageFile("id-back.png"));
        assertTrue(StartHelper.idleUntil(() -> screen.backImagePath != null && screen.backImagePath.endsWith("/id-back.png"), Duration.ofSeconds(10)));

        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        // The screen finishing is the sign that the server accepted the form.
        assertTrue("sent", StartHelper.idleUntil(screen::isFinishing, Duration.ofSeconds(10)));
        // Logging in again fetches the account afresh, so these are the server's values and not
        // the form's.
        UserInfoDetail stored = StartHelper.login("13800000003", "colors123").getUserDetail();
        assertEquals("陈杰", stored.getRealName());
        assertEquals("330102199001011234", stored.getIdCard());
        assertEquals("FEMALE", stored.getGender());
        assertEquals(birthday, stored.getBirthday());
        assertTrue(stored.getFrontUrl().endsWith("/id-front.png"));
        assertTrue(stored.getBackUrl().endsWith("/id-back.png"));

        UserIdentifyActivity again = Robolectric.buildActivity(UserIdentifyActivity.class).setup().get();
        assertEquals("陈杰", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals(birthday, ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
        assertFalse(again.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void idCardPicturesAreRequired() {
        StartHelper.login("13800000003", "colors123");
        UserIdentifyActivity screen = Robolectric.buildActivity(UserIdentifyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("陈杰");
        ((EditText) screen.findViewById(R.id.et_id_num)).setText("33010219900101");
        ((TextView) screen.findViewById(R.id.tv_birthday)).setText("1990-1-1");
        // This ID number has 14 digits, so validation stops on it before it reaches the picture
        // check.
        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的身份证号码", StartHelper.toastText());
        ((EditText) screen.findViewById(R.id.et_id_num)).setText("330102199001011234");
        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        // Once an 18-digit number is accepted, the next failing check is the missing pictures,
        // which shows the order in which the checks run.
        assertEquals("请上传身份证照片", StartHelper.toastText());
    }
}
