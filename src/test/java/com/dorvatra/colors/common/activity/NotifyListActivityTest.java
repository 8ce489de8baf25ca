/*
 * Tests the pushed-message list end to end. The phone's push registration id is saved to the
 * server through TokenModel, and NotifyListActivity then loads one message. Clicking its row
 * expands the text and marks it read. The test checks this in the screen's notifyList and again in
 * the server's read-message query. JPushReceiver.receivedMessageIds is static, so it lives for the
 * whole test process, which is why it is cleared before anything else.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.model.FriendCircleModel;
import com.dorvatra.colors.common.model.TokenModel;
import com.dorvatra.colors.push.JPushReceiver;
import com.jess.arms.utils.ArmsUtils;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyListActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The messages pushed to this phone are listed; tapping one opens its text and marks it read on the server.
     */
    @Test
    public void pushedMessages() {
        // the push ids kept by earlier tests of this process would count as read: this phone has received none
        JPushReceiver.receivedMessageIds.clear();
        StartHelper.login("13800000001", "colors123");
        // The id JPush reports for this application is used both to register with the server and,
        // further down, to query its read messages.
        String phone = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // the phone's push id, registered as the app's start does
        new TokenModel(repositories()).saveRegistration(phone).blockingFirst();

        NotifyListActivity screen = Robolectric.buildActivity(NotifyListActivity.class).setup().get();
        // blockingFirst above waits for the save call's first result, so the registration exists
        // before the screen loads. notifyList is then polled directly on the activity until it
        // holds exactly one message.
        assertTrue(StartHelper.idleUntil(() -> screen.notifyList.size() == 1, Duration.ofSeconds(10)));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View row = StartHelper.row(list, 0);
        assertEquals("Your model West Lake lamp was approved.", ((TextView) row.findViewById(R.id.item_notify_summary)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_notify_readState).getVisibility());

        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_notify_detailContent).getVisibility());
        assertTrue("read", StartHelper.idleUntil(() -> screen.notifyList.get(0).getIsRead() == 1, Duration.ofSeconds(10)));
        // The reply is grouped. The test takes the first group in result, walks its
        // pushMessageDtoList, and checks isRead only on the entry whose id matches the clicked
        // message.
        com.alibaba.fastjson.JSONArray stored = new FriendCircleModel(repositories()).findReadMessages(phone, 1, 10).blockingFirst().getData()
                .getJSONArray("result").getJSONObject(0).getJSONArray("pushMessageDtoList");
        for (int i = 0; i < stored.size(); i++) {
            if (stored.getJSONObject(i).getString("id").equals(screen.notifyList.get(0).getId())) {
                assertEquals(1, stored.getJSONObject(i).getIntValue("isRead"));
            }
        }
    }

    private static com.jess.arms.integration.IRepositoryManager repositories() {
        // Both models in this test are built on the repository manager of the running
        // application's component.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
    }
}
