/*
 * Robolectric test of the image viewer reached from the circle feed. It opens MainActivity's
 * second tab, taps the only picture of the first dynamic, then builds BigImagesActivity from the
 * started intent. It checks the page indicator and that the picture loads, then grants storage
 * permission, taps save and compares the saved file's bytes with those served at the same URL. The
 * media-scanner broadcast is where the test learns the saved file's path.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BigImagesActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A picture of a dynamic in the circle feed is tapped: the viewer shows it; the save button fetches it from the
     * server into the app's files and hands it to the media scanner.
     */
    @Test
    public void pictureShownAndSaved() throws Exception {
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the circle feed. The wait also requires the first row to hold exactly one
        // picture, the one whose URL is checked below.
        RecyclerView feed = StartHelper.openTab(main, 1).findViewById(R.id.recyclerView_dynamic);
        assertTrue(StartHelper.idleUntil(() -> feed.getChildCount() > 0
                && ((RecyclerView) feed.getChildAt(0).findViewById(R.id.recyclerView_pic)).getChildCount() == 1, Duration.ofSeconds(10)));
        StartHelper.tap(((RecyclerView) feed.getChildAt(0).findViewById(R.id.recyclerView_pic)).getChildAt(0).findViewById(R.id.iv_image));
        // getNextStartedActivity reads the intent at once, without the polling
        // StartHelper.nextStarted does elsewhere.
        Intent open = shadowOf(main).getNextStartedActivity();
        List<String> urls = open.getStringArrayListExtra(BigImagesActivity.EXTRA_IMAGE_URLS);
        assertEquals(System.getProperty("colors.server") + "/static/dyn-lamp.png", urls.get(0));

        BigImagesActivity viewer = Robolectric.buildActivity(BigImagesActivity.class, open).setup().get();
        // One URL in the extra gives the indicator 1/1, the current page over the total.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.indicator)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // The image loads later, so the test waits until the pager's single page has a drawable.
        assertTrue("picture shown", StartHelper.idleUntil(() -> pager.getChildCount() == 1
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null, Duration.ofSeconds(10)));

        // Robolectric reports permissions as not granted unless they are granted, so this has to
        // happen before save is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartHelper.tap(viewer.findViewById(R.id.iv_down));
        assertTrue("saved", StartHelper.idleUntil(() -> "保存成功".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        // findFirst().get() throws if no scan broadcast was sent, which fails the test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        File saved = new File(scan.getData().getPath());
        // The file must sit under the app's external files directory and have a .jpg name,
        // although the served URL ends in .png.
        assertTrue(saved.getPath(), saved.getPath().startsWith(viewer.getExternalFilesDir(null).getPath()) && saved.getName().endsWith(".jpg"));
        // Fetching the URL again gives the reference bytes; equality shows that the file holds
        // exactly what the server sent.
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }
}
