/*
 * Robolectric test of the fans and following lists. After logging in, it adds a follow from u-lin
 * to u-zhou through FriendCircleModel. It then opens CircleFansListActivity three times through
 * open(): Zhou's fans, Lin's follows, and Zhou's fans again after the unfollow. firstRow waits for
 * the list's adapter to hold data before returning its first row view.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.model.FriendCircleModel;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleFansListActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * After Lin follows Zhou, Lin is among Zhou's fans and Zhou among those Lin follows, where Lin can stop
     * following.
     */
    @Test
    public void fansAndFollowing() {
        StartHelper.login("13800000001", "colors123");
        JSONObject follow = new JSONObject();
        follow.put("userId", "u-lin");
        follow.put("toUserId", "u-zhou");
        // blockingFirst makes the follow complete before any list is loaded.
        new FriendCircleModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()).addFollow(follow).blockingFirst();

        CircleFansListActivity fans = open("u-zhou", true);
        View fan = firstRow(fans);
        assertEquals("Lin Wei", ((TextView) fan.findViewById(R.id.tv_name)).getText().toString());
        // On a fans list the row's follow button is expected hidden.
        assertEquals(View.GONE, fan.findViewById(R.id.tv_focus).getVisibility());

        CircleFansListActivity following = open("u-lin", false);
        View followed = firstRow(following);
        assertEquals("Zhou Min", ((TextView) followed.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the follow button in the following list stops the follow, and the row is
        // expected to leave the adapter's data.
        StartHelper.tap(followed.findViewById(R.id.tv_focus));
        assertTrue("unfollowed", StartHelper.idleUntil(() -> following.adapter.getData().isEmpty(), Duration.ofSeconds(10)));

        CircleFansListActivity none = open("u-zhou", true);
        // firstRow can't be used here because an empty list never meets its condition. This wait's
        // result is not checked; the emptiness assertion after it decides the outcome.
        StartHelper.idleUntil(() -> none.adapter.isLoad, Duration.ofSeconds(10));
        assertTrue(none.adapter.getData().isEmpty());
    }

    /**
     * isFans true lists the user's fans and false lists the users that user follows, as the calls
     * above use it.
     */
    private static CircleFansListActivity open(String userId, boolean isFans) {
        return Robolectric.buildActivity(CircleFansListActivity.class, new Intent().putExtra("userId", userId).putExtra("isFans", isFans)).setup().get();
    }

    private static View firstRow(CircleFansListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Casts to BaseRecyclerViewAdapter to read its data list, and fails if the list is still
        // empty after ten seconds.
        assertTrue(StartHelper.idleUntil(() -> !((BaseRecyclerViewAdapter<?>) list.getAdapter()).getData().isEmpty(), Duration.ofSeconds(10)));
        return StartHelper.row(list, 0);
    }
}
