/*
 * Follows the parks flow from the home screen. The more button opens ParkListActivity, a keyword
 * search narrows the list, and tapping a row opens ParkDetailActivity. On the detail screen the
 * top image starts VideoPlayActivity. Each step takes the intent recorded by the previous
 * activity's shadow and builds the next activity from it.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

@RunWith(RobolectricTestRunner.class)
public class ParkListActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void parkSearchedAndItsDetail() {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(main.findViewById(R.id.iv_app_park_more));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ParkListActivity.class.getName(), next.getComponent().getClassName());
        ParkListActivity parks = Robolectric.buildActivity(ParkListActivity.class, next).setup().get();
        RecyclerView list = parks.findViewById(R.id.rv_park_list);
        // Waiting for a known park name confirms the full list has loaded before the search
        // replaces it.
        StartHelper.withText(list, "Silk Town Park", Duration.ofSeconds(5));

        EditText box = parks.findViewById(R.id.et_search);
        box.setText("canal");
        // The search is triggered by sending IME_ACTION_SEARCH to the box, as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result of this wait is not asserted. The withText call below, with its one-second
        // limit, is what fails if the filtered row is missing.
        StartHelper.idleUntil(() -> list.getAdapter().getItemCount() == 1, Duration.ofSeconds(5));
        View row = StartHelper.withText(list, "Canal Creative Park", Duration.ofSeconds(1));
        // withText can return a view nested inside a row, so the loop climbs parents until it
        // reaches the list's direct child, the row itself, which is then tapped.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        StartHelper.tap(row);
        next = shadowOf(parks).getNextStartedActivity();
        assertEquals(ParkDetailActivity.class.getName(), next.getComponent().getClassName());

        ParkDetailActivity park = Robolectric.buildActivity(ParkDetailActivity.class, next).setup().get();
        // The detail texts are searched across the whole window's decor view rather than in a
        // single list.
        View page = park.getWindow().getDecorView();
        StartHelper.withText(page, "Hangzhou Craft Works", Duration.ofSeconds(5));
        StartHelper.withText(page, "Canal park welcomes ten studios", Duration.ofSeconds(5));
        TextView about = park.findViewById(R.id.tv_part_desc);
        assertEquals("Old warehouses along the canal, now home to design studios.", about.getText().toString());

        // the park's film
        assertEquals(View.VISIBLE, park.findViewById(R.id.iv_image_play).getVisibility());
        // Tapping the top image, not the play icon, is what starts the video screen here.
        park.findViewById(R.id.iv_part_top).performClick();
        next = shadowOf(park).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/static/park-canal.mp4"));
    }
}
