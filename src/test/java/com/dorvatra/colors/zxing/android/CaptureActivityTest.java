/*
 * Tests the QR scanner end to end under Robolectric, talking to a local server that StartHelper
 * runs once for the class. The first test logs in and opens MainActivity. Tapping the capture icon
 * must start CaptureActivity, and a QR picture fed in from the album must open
 * CaptureResultActivity with the decoded text. Confirming there must finish that screen with a
 * success toast. Scanning the same ticket again, this time through the camera path, must end in a
 * refusal toast. The second test feeds a blank picture and expects a toast and no confirm screen.
 * The scan helper routes the picture through snap or pick. Each of these answers the scanner's
 * startActivityForResult with receiveResult, so the scanner has to read the image from a content
 * Uri.
 */
package com.dorvatra.colors.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.common.activity.CaptureResultActivity;
import com.dorvatra.colors.common.activity.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics makes the bitmaps built here hold real pixels and compress to real PNG bytes,
 * which the scanner then has to decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Runs once before all tests of the class; stopServer runs once after the last of them.
     */
    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void scanQrPictureToLogInOnThePcSite() throws Exception {
        StartHelper.login("13800000001", "colors123");
        // Grants CAMERA to the whole application through its shadow before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHelper.tap(main.findViewById(R.id.iv_capture));
        // The capture icon on the main screen must start CaptureActivity, and nextStarted is given
        // up to two seconds to find that intent.
        Intent next = StartHelper.nextStarted(main, Duration.ofSeconds(2));
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());

        // The scanner is built from the very intent the main screen sent, and this first picture
        // goes in through the album path.
        CaptureResultActivity confirm = scan(Robolectric.buildActivity(CaptureActivity.class, next).setup().get(), qrPicture("pc-login-ticket-7f3a"), false);
        StartHelper.tap(confirm.findViewById(R.id.tv_login));
        // Fails unless idleUntil reports the confirm screen finishing within five seconds.
        assertTrue(StartHelper.idleUntil(confirm::isFinishing, Duration.ofSeconds(5)));
        assertEquals("登录成功", StartHelper.toastText());

        // the PC page's code logs in once: the server refuses it a second time, photographed with the camera
        confirm = scan(Robolectric.buildActivity(CaptureActivity.class).setup().get(), qrPicture("pc-login-ticket-7f3a"), true);
        StartHelper.tap(confirm.findViewById(R.id.tv_login));
        // A condition that is never true makes idleUntil run the looper for the full two seconds,
        // giving the refused request time to come back before the toast is read.
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(2));
        assertEquals("This QR code was already used", StartHelper.toastText());
    }

    @Test
    public void pictureWithoutQrCode() throws Exception {
        // Built without an intent, unlike the scanner in the first test.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A plain white 200x200 picture that holds no code to decode.
        plain.eraseColor(Color.WHITE);
        pick(capture, plain);
        assertEquals("未识别到二维码", StartHelper.toastText());
        // Walks all remaining started intents. One with no component compares as null, so only an
        // explicit start of CaptureResultActivity fails the test.
        for (Intent started; (started = shadowOf(capture).getNextStartedActivity()) != null; ) {
            assertNotEquals(CaptureResultActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    /** The user photographs the picture or picks it from the album; returns the confirm screen the scanner opens with its text. */
    private static CaptureResultActivity scan(CaptureActivity capture, Bitmap picture, boolean camera) throws Exception {
        // camera=true goes through the photo path and false through the album path; both end with
        // the scanner receiving an OK result.
        if (camera) {
            snap(capture, picture);
        } else {
            pick(capture, picture);
        }
        // Only the first intent the scanner started after the result is checked; it must be an
        // explicit start of CaptureResultActivity.
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertNotNull("no code read", next);
        assertEquals(CaptureResultActivity.class.getName(), next.getComponent().getClassName());
        // The expected text is fixed, so every caller must pass a picture of this same ticket, as
        // both calls in the first test do.
        assertEquals("pc-login-ticket-7f3a", next.getStringExtra("codedContent"));
        return Robolectric.buildActivity(CaptureResultActivity.class, next).setup().get();
    }

    /** The camera app writes its photo of the picture where the scanner asked it to. */
    private static void snap(CaptureActivity capture, Bitmap picture) throws Exception {
        StartHelper.tap(capture.findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        // The capture request must name an output Uri in EXTRA_OUTPUT, and the PNG is written
        // through the activity's content resolver to that Uri.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The stream is closed before the result is delivered, so the scanner finds a complete
        // file at the Uri.
        try (OutputStream out = capture.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the scanner can get the photo only from the Uri it
        // chose itself.
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /**
     * Answers the scanner's ACTION_PICK request as a gallery would. The picture's PNG bytes are
     * registered with the shadow content resolver under a content Uri, and that Uri comes back as
     * the result data.
     */
    private static void pick(CaptureActivity capture, Bitmap picture) {
        StartHelper.tap(capture.findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult album = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/41");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(capture.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(capture).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** The QR code the PC site shows, as a picture. */
    private static Bitmap qrPicture(String text) throws Exception {
        // The loops take their bounds from the matrix itself rather than from the 300 asked for;
        // each true module becomes a black pixel and each false one white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
