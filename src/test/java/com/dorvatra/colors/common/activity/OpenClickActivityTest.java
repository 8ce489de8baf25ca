/*
 * Drives a push-notification click from the raw message to the page it links to. OpenClickActivity
 * gets the message JSON in the JMessageExtra extra, shows its fields as text, finishes, and starts
 * MainActivity at position 0. MainActivity, built from that intent, then starts WebUrl2Activity
 * with the resolved link. A MainActivity is set up first and the H5 bundles are checked before the
 * click is simulated.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A Huawei system notification sent through JPush is tapped: the click screen reads the message, opens the main
     * screen on its first tab, which opens the page of the message's linkUrl.
     */
    @Test
    public void vendorNotificationOpensMainThenLinkedPage() {
        StartHelper.hostServices();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("H5 bundles", StartHelper.h5Bundles());

        // n_extras carries linkUrl. Its <part2> prefix is expected to turn into
        // WebUrls.part2BaseUrl followed by index.html, as the last assertion checks.
        String message = "{\"msg_id\":\"58546881\",\"rom_type\":2,\"n_title\":\"Order shipped\",\"n_content\":\"Your order has shipped\","
                + "\"n_extras\":{\"linkUrl\":\"<part2>#/orderDetail?uuid=o-1\"}}";
        OpenClickActivity click = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent().putExtra("JMessageExtra", message)).setup().get();
        // The summary is read from the first child of android.R.id.content, which the test casts
        // to TextView.
        String shown = ((TextView) ((ViewGroup) click.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("title:Order shipped") && shown.contains("platform:huawei"));
        assertTrue(click.isFinishing());
        Intent mainIntent = shadowOf(click).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertEquals(0, mainIntent.getIntExtra("position", -1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // No tap is needed here: setting up MainActivity with this intent is enough for it to
        // start the web page.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebUrl2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebUrls.part2BaseUrl + "index.html#/orderDetail?uuid=o-1", web.getStringExtra("url"));
    }
}
