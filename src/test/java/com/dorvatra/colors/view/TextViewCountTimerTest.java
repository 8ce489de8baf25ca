/*
 * Drives a TextViewCountTimer on Robolectric's paused main looper. Started for 60000 ms with 1000
 * ms ticks, its TextView must show 59s and be disabled 1.5 s in, then show the retry text and be
 * enabled again once the clock passes the full minute.
 */
package com.dorvatra.colors.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewCountTimerTest {

    @Test
    public void codeButtonCountsDownThenOffersRetry() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        new TextViewCountTimer(tv.getContext(), 60000, 1000, tv).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("59s", tv.getText().toString());
        assertFalse(tv.isEnabled());
        // This adds 60 s on top of the 1.5 s already run, which is past the 60000 ms total, so the
        // countdown has ended before the next assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", tv.getText().toString());
        assertTrue(tv.isEnabled());
    }
}
