/*
 * Runs the Me tab for a logged-in certified designer against the class's test server and checks
 * what the tab shows and where its controls lead. The test first waits for the server's values,
 * then switches between the buyer and designer panels. It then taps each row through open, which
 * clears earlier started activities so the intent it returns belongs to that tap alone. text reads
 * a TextView by id from the activity, which reaches the tab's views because the fragment's views
 * live in the activity's view tree.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.common.activity.FansListActivity;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.activity.MyCircleActivity;
import com.dorvatra.colors.common.activity.MyDynamicActivity;
import com.dorvatra.colors.common.activity.SettingActivity;
import com.dorvatra.colors.common.activity.UserDetailActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * Lin (a certified designer) opens the Me tab: the server's counts, balance, points and name; the switch to the
     * designer panel and back; each row's native screen or H5 page; WeChat customer service opens nothing here.
     */
    @Test
    public void dashboardPanelsAndRows() {
        StartHelper.hostServices();
        StartHelper.login("13800000001", "colors123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The H5 bundles must be ready first, since several of the rows checked later open H5
        // pages.
        assertTrue("H5 bundles", StartHelper.h5Bundles());
        // Index 4 is the Me tab.
        StartHelper.openTab(main, 4);
        TextView money = main.findViewById(R.id.tv_money_2);
        // Waits until the fan count is 1 and the money, second name and order count are all
        // non-empty, so every read below sees server data instead of empty defaults.
        assertTrue(StartHelper.idleUntil(() -> text(main, R.id.tv_mine_fans).equals("1") && money.length() > 0
                && text(main, R.id.tv_name_2).length() > 0 && text(main, R.id.tv_order_1_1).length() > 0, Duration.ofSeconds(10)));
        assertEquals("Lin Wei", text(main, R.id.tv_name_1));
        assertEquals("已实名认证", text(main, R.id.tv_certification_1));
        // The balance is shown with a currency sign and two decimals.
        assertEquals("¥ 1280.50", money.getText().toString());
        assertEquals("320 积分", text(main, R.id.tv_points_1));
        assertEquals("2", text(main, R.id.tv_order_1_1));

        // The first exchange control shows the designer holder and hides the buyer holder; the
        // second exchange control brings the buyer panel back.
        StartHelper.tap(main.findViewById(R.id.tv_me_exchange_1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_me_designer_holder).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.v_me_buyer_holder).getVisibility());
        assertEquals("2", text(main, R.id.tv_top_data_2_1));
        StartHelper.tap(main.findViewById(R.id.tv_me_exchange_2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_me_buyer_holder).getVisibility());

        assertEquals(UserDetailActivity.class.getName(), open(main, R.id.iv_head_1).getComponent().getClassName());
        assertEquals(FansListActivity.class.getName(), open(main, R.id.ll_fans_holder_1).getComponent().getClassName());
        assertEquals(MyDynamicActivity.class.getName(), open(main, R.id.tv_mine_dynamic_new_1).getComponent().getClassName());
        assertEquals(MyCircleActivity.class.getName(), open(main, R.id.tv_mine_circle_new_1).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), open(main, R.id.ll_me_setting_1).getComponent().getClassName());
        // Rows that open H5 pages are checked only by their url extra, which must equal the URL
        // WebUrls builds.
        assertEquals(WebUrls.attentionUrl(), open(main, R.id.ll_focus_holder_1).getStringExtra("url"));
        assertEquals(WebUrls.walletUrl(), open(main, R.id.tv_money_list_2).getStringExtra("url"));
        assertEquals(WebUrls.feedbackUrl(), open(main, R.id.ll_me_feedback_1).getStringExtra("url"));

        StartHelper.tap(main.findViewById(R.id.ll_me_wechet_service_1));
        // Half a second passes with nothing started, so this row opens no activity.
        assertNull(StartHelper.nextStarted(main, Duration.ofMillis(500)));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static Intent open(MainActivity main, int id) {
        // Clearing first ensures the intent returned comes from this tap and not from an earlier
        // one that was never read.
        shadowOf(main).clearNextStartedActivities();
        StartHelper.tap(main.findViewById(id));
        // Null when nothing started within two seconds, so callers that read getComponent expect
        // an activity to start.
        Intent next = StartHelper.nextStarted(main, Duration.ofSeconds(2));
        return next;
    }
}
