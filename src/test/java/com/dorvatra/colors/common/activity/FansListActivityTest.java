/*
 * Drives the fans list end to end against a test server that runs once for the whole class. The
 * first account logs in, opens its fans list from the fifth main tab, follows its one fan back,
 * then opens that fan's profile. Each screen is built by Robolectric from the intent the previous
 * screen started, so the steps must run in this order.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void myFansThenFollowBack() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(StartHelper.openTab(main, 4).findViewById(R.id.ll_fans_holder_1));
        // nextStarted returns the intent fired by the tab's tap, so FansListActivity is built with
        // whatever extras the main screen put in it.
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class, StartHelper.nextStarted(main, Duration.ofSeconds(5))).setup().get();
        RecyclerView list = fans.findViewById(R.id.recyclerView);

        View zhou = StartHelper.itemWithText(list, "Zhou Min", Duration.ofSeconds(10));
        // The seeded account has exactly one fan, so the list holds one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("关注", ((TextView) zhou.findViewById(R.id.tv_focus)).getText().toString());

        StartHelper.tap(zhou.findViewById(R.id.tv_focus));
        // The follow request is asynchronous, so the check polls. It looks the row up again on
        // each poll with no wait, since a rebind may replace the view held in zhou. Both the label
        // and the selected state must change.
        assertTrue("followed back", StartHelper.idleUntil(() -> {
            TextView focus = StartHelper.itemWithText(list, "Zhou Min", Duration.ZERO).findViewById(R.id.tv_focus);
            return "已关注".equals(focus.getText().toString()) && focus.isSelected();
        }, Duration.ofSeconds(10)));

        // a fan's row opens the fan's profile
        StartHelper.tap(StartHelper.itemWithText(list, "Zhou Min", Duration.ZERO).findViewById(R.id.ll_base_view));
        // The fan's profile is started with the fan's user id in the userUuid extra.
        assertEquals("u-zhou", StartHelper.nextStarted(fans, Duration.ofSeconds(5)).getStringExtra("userUuid"));
    }
}
