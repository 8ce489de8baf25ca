/*
 * Follows a park video from the park detail screen into the player and through saving it. The
 * detail screen's top image must start the player with the server's video URL. The player must
 * hold that URL as its current source and be the active Jzvd instance. After storage permission is
 * granted, the save button must write a byte-identical copy into the app's external files folder
 * and broadcast a media-scan request for it.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.video.MyJzvdStd;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A park's video is tapped on its detail screen: the player plays the server's URL; the save button fetches the
     * file from the server into the app's files and hands it to the media scanner.
     */
    @Test
    public void parkVideoPlaysAndIsSaved() throws Exception {
        String url = System.getProperty("colors.server") + "/static/park-canal.mp4";
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openParkDetail(main, "p-1");
        ParkDetailActivity park = Robolectric.buildActivity(ParkDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The click listener is attached only after the park loads, so the test waits for it
        // before tapping.
        assertTrue(StartHelper.idleUntil(() -> park.findViewById(R.id.iv_part_top).hasOnClickListeners(), Duration.ofSeconds(10)));
        StartHelper.tap(park.findViewById(R.id.iv_part_top));
        Intent open = shadowOf(park).getNextStartedActivity();
        assertEquals(url, open.getStringExtra("url"));

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        MyJzvdStd video = player.findViewById(R.id.jzvd);
        assertEquals(url, video.jzDataSource.getCurrentUrl().toString());
        // the player has started on the URL; the picture waits for a surface, which Robolectric's TextureView never gets
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        // CURRENT_JZVD is static, so it names the single player the library currently treats as
        // active.
        assertEquals(video, Jzvd.CURRENT_JZVD);

        // Storage permission is granted on the application shadow so that the save can run without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartHelper.tap(player.findViewById(R.id.iv_down));
        File saved = new File(player.getExternalFilesDir(null), "park-canal.mp4");
        assertTrue("saved", StartHelper.idleUntil(() -> "保存成功".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        // The server's file is fetched again and compared byte for byte, so a partial or altered
        // copy fails.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The scan broadcast must carry the saved file's path as its data, which is how the media
        // scanner finds the new file.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && saved.getPath().equals(i.getData().getPath())));
    }
}
