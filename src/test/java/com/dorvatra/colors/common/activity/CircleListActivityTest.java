/*
 * Runs the screen listing one user's posts against the test server, which is started once before
 * the class's tests and stopped after them. Two accounts post, a third logs in, and the screen is
 * opened with a user id and name. The test then checks that the header shows that name and that
 * the list holds exactly one post.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
public class CircleListActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * One user's posts, opened from that user's page: Zhou's list holds Zhou's post only.
     */
    @Test
    public void postsOfOneUser() {
        StartHelper.postOldCircle("13800000002", "Kiln opening on Saturday", null);
        StartHelper.postOldCircle("13800000003", "Chen's sketch", null);
        StartHelper.login("13800000001", "colors123");
        // The screen gets the user to list only from these extras. The name check right after
        // setup, with no wait, shows the header is filled from the intent rather than from the
        // server.
        CircleListActivity list = Robolectric.buildActivity(CircleListActivity.class, new Intent()
                .putExtra("userId", "u-zhou").putExtra("userName", "Zhou Min").putExtra("headUrl", "")).setup().get();
        assertEquals("Zhou Min", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Posts arrive asynchronously, so the count is polled for up to ten seconds before the
        // exact count is checked. Checking for 1 at once could fail only because nothing had
        // loaded yet.
        assertTrue(StartHelper.idleUntil(() -> list.adapter.getItemCount() > 0, Duration.ofSeconds(10)));
        assertEquals(1, list.adapter.getItemCount());
        // The row is taken from the RecyclerView rather than the adapter, so the check reads what
        // is actually shown.
        View row = StartHelper.row(rows, 0);
        assertEquals("Kiln opening on Saturday", ((TextView) row.findViewById(R.id.txt_content)).getText().toString());
    }
}
