/*
 * Checks the label picker. Confirming with no label picked is refused, a fourth pick is refused
 * with a toast, and confirming returns the chosen labels in the label extra of the result intent.
 * The labels come from the test server, so the list is awaited before any tap.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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
public class LabelListActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void oneToThreeLabels() {
        LabelListActivity labels = Robolectric.buildActivity(LabelListActivity.class).setup().get();
        View list = labels.findViewById(R.id.recyclerView);
        StartHelper.withText(list, "Craft", Duration.ofSeconds(10));

        // Confirming with nothing picked shows a toast and keeps the screen open.
        StartHelper.tap(labels.findViewById(R.id.toolbar_right));
        assertEquals("请选择标签~", StartHelper.toastText());
        assertFalse(labels.isFinishing());

        for (String label : new String[]{"Ceramics", "Woodwork", "Packaging", "Illustration"}) {
            // The condition never holds, so this only lets 400 ms pass between taps.
            StartHelper.idleUntil(() -> false, Duration.ofMillis(400));
            StartHelper.tap(StartHelper.withText(list, label, Duration.ZERO));
        }
        assertEquals("标签最多选择3个", StartHelper.toastText());
        // The fourth label stays unselected, so the limit holds at three.
        assertFalse(StartHelper.withText(list, "Illustration", Duration.ZERO).isSelected());

        StartHelper.tap(labels.findViewById(R.id.toolbar_right));
        assertTrue(labels.isFinishing());
        String chosen = shadowOf(labels).getResultIntent().getStringExtra("label");
        // The extra is a single string; the test checks only which names it contains, not their
        // format or order.
        assertTrue(chosen, chosen.contains("Ceramics") && chosen.contains("Woodwork") && chosen.contains("Packaging") && !chosen.contains("Illustration"));
    }
}
