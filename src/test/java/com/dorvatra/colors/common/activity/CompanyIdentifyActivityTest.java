/*
 * Exercises the company verification form against the test server. verifyCompany fills the text
 * fields, picks a region from a popup built from the regions the screen loads, uploads a licence
 * picture and submits. A second instance of the screen must then come back filled from the server,
 * with its fields disabled and the submit button gone. licenceIsRequired checks the order of the
 * form's checks. With nothing filled in, the company name is asked for first; with every text
 * field filled, the missing licence is reported. Both tests wait for the three regions before
 * touching the form.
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyIdentifyActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Zhou fills in the company, picks its region from the server's list and a licence picture, and sends it; the
     * form opens again filled from the server and read-only.
     */
    @Test
    public void verifyCompany() {
        StartHelper.login("13800000002", "colors123");
        CompanyIdentifyActivity screen = Robolectric.buildActivity(CompanyIdentifyActivity.class).setup().get();
        // The region list loads after the screen opens. The test waits until all three regions are
        // in, because the popup used below is built from them.
        assertTrue("regions loaded", StartHelper.idleUntil(() -> screen.locations.size() == 3, Duration.ofSeconds(10)));
        ((EditText) screen.findViewById(R.id.et_company)).setText("Hangzhou Craft Works");
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Zhou Min");
        ((EditText) screen.findViewById(R.id.et_link_name)).setText("Wang Fang");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("0571-88880000");

        StartHelper.tap(screen.findViewById(R.id.tv_company_loc));
        // The tap shows a PopupWindow, not an activity, so it is fetched from the application's
        // shadow as the latest one shown.
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = regions.getContentView().findViewById(R.id.recyclerView);
        // An exact width with an AT_MOST height lets the list size itself to its rows. Laying it
        // out at that measured height then binds the rows into children that getChildAt can
        // return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // Index 1 is the second row. Checking its text first makes sure the tap below selects the
        // intended region.
        assertEquals("Shanghai", ((TextView) list.getChildAt(1)).getText().toString());
        StartHelper.tap(list.getChildAt(1));
        assertEquals("Shanghai", ((TextView) screen.findViewById(R.id.tv_company_loc)).getText().toString());

        StartHelper.tap(screen.findViewById(R.id.rl_image));
        // The tap above starts the picker, and pickImages answers it with the file. licenseUrl is
        // set only once the upload completes, hence the wait.
        StartHelper.pickImages(screen, StartHelper.imageFile("licence.png"));
        assertTrue(StartHelper.idleUntil(() -> screen.licenseUrl != null, Duration.ofSeconds(10)));
        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        // A successful submit finishes the screen, and that is the only sign of success checked
        // here.
        assertTrue("sent", StartHelper.idleUntil(screen::isFinishing, Duration.ofSeconds(10)));

        // A fresh instance holds nothing from the one above, so everything checked next comes from
        // the record saved on the server.
        CompanyIdentifyActivity again = Robolectric.buildActivity(CompanyIdentifyActivity.class).setup().get();
        TextView region = again.findViewById(R.id.tv_company_loc);
        assertTrue(StartHelper.idleUntil(() -> "Shanghai".equals(region.getText().toString()), Duration.ofSeconds(10)));
        assertEquals("Wang Fang", ((TextView) again.findViewById(R.id.et_link_name)).getText().toString());
        // Only the end of the URL is checked, since the server forms the rest of the address.
        assertTrue(again.licenseUrl.endsWith("/licence.png"));
        // With saved data present the form is read-only: the company field is disabled and the
        // submit button is gone.
        assertFalse(again.findViewById(R.id.et_company).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void licenceIsRequired() {
        StartHelper.login("13800000002", "colors123");
        CompanyIdentifyActivity screen = Robolectric.buildActivity(CompanyIdentifyActivity.class).setup().get();
        assertTrue(StartHelper.idleUntil(() -> screen.locations.size() == 3, Duration.ofSeconds(10)));
        // Nothing has been filled in, so the first check to fail is the company name.
        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入企业名称", StartHelper.toastText());
        ((EditText) screen.findViewById(R.id.et_company)).setText("Hangzhou Craft Works");
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Zhou Min");
        ((EditText) screen.findViewById(R.id.et_link_name)).setText("Wang Fang");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("0571-88880000");
        // With every text field set, the licence picture is all that is left missing, so its
        // message is the one shown.
        StartHelper.tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请上传营业执照", StartHelper.toastText());
    }
}
