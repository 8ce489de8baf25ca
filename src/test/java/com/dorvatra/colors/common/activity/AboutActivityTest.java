/*
 * Robolectric tests of the about screen, run against a server that StartHelper starts once before
 * the class and stops after it. One test passes an UpdateInfo in the launch intent and checks the
 * version label, the intent the agreement row starts and the update dialog. The other launches
 * with no extra and expects a toast instead of a dialog.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.UpdateInfo;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Runs once before any test, so both tests share the one server StartHelper starts.
     */
    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Started as the Me tab would, with the newer version the server offers: the agreement opens in the web page
     * screen and the update row shows the update dialog with that version.
     */
    @Test
    public void agreementsAndUpdate() {
        // The version set here, 9.9.9, is what the dialog's tv_version must contain at the end of
        // the test.
        UpdateInfo update = new UpdateInfo();
        update.setVersion("9.9.9");
        update.setRemarks("新版本");
        update.setUrl(System.getProperty("colors.server") + "/download/colors-9.9.9.apk");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent().putExtra("update", update)).setup().get();
        // The screen's own version label is expected to read V2.0.4 whatever update is offered.
        assertEquals("当前版本:V2.0.4", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        StartHelper.tap(about.findViewById(R.id.ll_user_protocol));
        // Given up to two seconds to find the intent the tap started.
        Intent web = StartHelper.nextStarted(about, Duration.ofSeconds(2));
        assertEquals(WebUrl2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebUrls.userAgreementUrl, web.getStringExtra("url"));

        StartHelper.tap(about.findViewById(R.id.ll_update));
        // Both checks are needed: getLatestDialog is null until some dialog has been created, and
        // a created dialog may not yet be showing.
        assertTrue("update dialog", StartHelper.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(5)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView version = dialog.findViewById(R.id.tv_version);
        assertNotNull(version);
        assertTrue(version.getText().toString().contains("9.9.9"));
    }

    @Test
    public void noUpdateOffered() {
        // Without the "update" extra, the update row is expected to show a toast rather than a
        // dialog.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        StartHelper.tap(about.findViewById(R.id.ll_update));
        assertEquals("已经是最新版本啦", StartHelper.toastText());
    }
}
