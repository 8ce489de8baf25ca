/*
 * Checks the app update flow against the class's test server. A start at an older version name
 * shows the update dialog, downloads the APK and hands it to the installer. A start at the latest
 * version shows a toast instead. A mandatory update opened from the About screen cannot be
 * cancelled. start writes the version name into Robolectric's package info before building
 * MainActivity, so the package manager returns the version each test chose. The download test
 * follows progress through the dialog button's labels, then taps twice more: first into the
 * unknown-sources settings screen, then, once installs are allowed, into the installer.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.common.activity.AboutActivity;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.dialog.UpdateDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The app at 2.0.4 starts; the Me tab asks the server, which offers 2.1.0: the update dialog; a tap downloads the
     * APK with progress into the app's files, and the next tap (once the user allows installs) hands it to the
     * installer through the FileProvider.
     */
    @Test
    public void newerVersionDownloadedAndInstalled() throws Exception {
        MainActivity main = start("2.0.4");
        // The latest dialog is read again on each poll, and it must be both an UpdateDialog and
        // showing.
        assertTrue("update dialog", StartHelper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(10)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("v2.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // A normal update keeps the cancel control visible, whereas the mandatory test expects it
        // to be GONE.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());

        TextView button = dialog.findViewById(R.id.abt_progress);
        List<String> shown = new ArrayList<>();
        // afterTextChanged records every label the button shows, in order, so the progress
        // percentages and the final label can be compared by position.
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // The first tap starts the download.
        StartHelper.tap(button);
        assertTrue("downloaded", StartHelper.idleUntil(() -> shown.contains("马上安装"), Duration.ofSeconds(10)));
        // indexOf returns -1 for a missing label, so the first condition requires 100% to appear
        // and the second requires it to come before the install label.
        assertTrue(shown.toString(), shown.indexOf("100%") >= 0 && shown.indexOf("100%") < shown.indexOf("马上安装"));

        // While installs from unknown sources are not allowed, this tap opens the settings screen
        // for that permission instead of the installer.
        StartHelper.tap(button);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).getNextStartedActivity().getAction());
        // Allows package installs in the shadow package manager, so the next tap reaches the
        // installer.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        StartHelper.tap(button);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        // The APK is shared as a content URI under the app's FileProvider authority, with read
        // permission granted to the receiver, not as a plain file path.
        assertEquals("com.dorvatra.colors.fileProvider", apk.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // This path corresponds to update/appupdate2.1.0.apk under the app's external files
        // directory, the file opened below.
        assertEquals("/external_files/update/appupdate2.1.0.apk", apk.getPath());
        File file = new File(main.getExternalFilesDir(null), "update/appupdate2.1.0.apk");
        // An APK is a zip archive, so the file is read entry by entry and its AndroidManifest.xml
        // entry must contain 2.1.0.
        try (InputStream in = new FileInputStream(file); ZipInputStream zip = new ZipInputStream(in)) {
            String manifest = null;
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("AndroidManifest.xml")) {
                    manifest = new String(zip.readAllBytes(), "UTF-8");
                }
            }
            assertTrue(manifest, manifest.contains("2.1.0"));
        }
    }

    /**
     * At the server's latest version the check offers nothing: no dialog, the "latest version" message instead.
     */
    @Test
    public void latestVersionOffersNothing() {
        MainActivity main = start("2.1.0");
        assertTrue(StartHelper.idleUntil(() -> "您当前已经是最新版本".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        // The dialog type is checked only after the toast has been seen, so the check cannot pass
        // merely because the update check has not yet run.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    /**
     * A mandatory update (type "2"), offered from the About screen: no cancel, and back does not close it.
     */
    @Test
    public void mandatoryUpdateCannotBeDismissed() {
        UpdateInfo update = new UpdateInfo();
        update.setVersion("2.1.0");
        update.setRemarks("<p>Required</p>");
        update.setUpdateType("2");
        update.setUrl(System.getProperty("colors.server") + "/download/colors-2.1.0.apk");
        // AboutActivity receives the update through the update extra, which putExtra accepts only
        // because UpdateInfo is Parcelable or Serializable.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent().putExtra("update", update)).setup().get();
        StartHelper.tap(about.findViewById(R.id.ll_update));
        assertTrue(StartHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, Duration.ofSeconds(5)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Back is pressed directly on the dialog, and the dialog must still be showing afterwards.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    private static MainActivity start(String versionName) {
        StartHelper.hostServices();
        // getInternalMutablePackageInfo edits the package info Robolectric returns for this
        // package, so the new version name applies to the activity built next.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = versionName;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
