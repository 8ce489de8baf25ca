/*
 * Tests booking a consultation from a solution's detail screen, which is opened with the
 * solution's uuid as an intent extra. A known solution takes the filled form and the server
 * confirms it in the message log, an unknown one sends nothing, and a guest is sent to log in.
 * fillForm fills the four fields the booking uses.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.UserManager;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolutionDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The solution is shown; Lin books a consultation about it, which the server confirms to Lin by a message.
     */
    @Test
    public void bookConsultation() {
        StartHelper.login("13800000001", "colors123");
        SolutionDetailActivity detail = Robolectric.buildActivity(SolutionDetailActivity.class, new Intent().putExtra("uuid", "so-1")).setup().get();
        TextView title = detail.findViewById(R.id.tv_top_title);
        // The title arrives from the server, so waiting for it makes sure the solution has loaded
        // before the form is sent.
        assertTrue(StartHelper.idleUntil(() -> "Collection to souvenir".equals(title.getText().toString()), Duration.ofSeconds(10)));
        fillForm(detail);
        StartHelper.tap(detail.findViewById(R.id.tv_submit));
        assertTrue(StartHelper.idleUntil(() -> "提交成功".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        // The message log is read straight through the API, blocking on the first result; its data
        // is serialised to JSON only so it can be searched for the solution's title.
        assertTrue(JSON.toJSONString(ApiProvider.getScalarApi().getMessageLog("1", "10").blockingFirst().getData()).contains("Collection to souvenir"));
    }

    /**
     * A solution the server does not know: the filled form's submit sends nothing.
     */
    @Test
    public void unknownSolutionSubmitsNothing() {
        StartHelper.login("13800000001", "colors123");
        SolutionDetailActivity detail = Robolectric.buildActivity(SolutionDetailActivity.class, new Intent().putExtra("uuid", "so-missing")).setup().get();
        // A fixed second lets the failed load settle before the form is filled.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(1));
        fillForm(detail);
        StartHelper.tap(detail.findViewById(R.id.tv_submit));
        // Here a false result is the pass: no success toast appears within one second.
        assertFalse(StartHelper.idleUntil(() -> "提交成功".equals(StartHelper.toastText()), Duration.ofSeconds(1)));
    }

    /**
     * A guest is sent to log in before anything is checked.
     */
    @Test
    public void guestLogsInFirst() {
        UserManager.getInstance().saveUserInfo(new UserInfo());
        SolutionDetailActivity detail = Robolectric.buildActivity(SolutionDetailActivity.class, new Intent().putExtra("uuid", "so-1")).setup().get();
        // The form is left empty and the tap still leads to login, so the login check comes before
        // the field checks.
        StartHelper.tap(detail.findViewById(R.id.tv_submit));
        Intent login = StartHelper.nextStarted(detail, Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** Lin's booking: need, phone, name and content. */
    private static void fillForm(SolutionDetailActivity detail) {
        ((EditText) detail.findViewById(R.id.et_need)).setText("Souvenirs for our spring show");
        ((EditText) detail.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) detail.findViewById(R.id.et_person)).setText("Lin Wei");
        ((EditText) detail.findViewById(R.id.et_content)).setText("About 300 pieces");
    }
}
