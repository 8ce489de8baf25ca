/*
 * A Robolectric test of app start-up that resolves the single launcher activity and starts it. It
 * then follows each activity the app starts, one after another, until MainActivity appears. Each
 * step builds the next activity from the intent the previous one started. A screen that starts
 * nothing but holds a ViewPager is paged to its end, and the first visible clickable view on it is
 * tapped. Every screen on the way is printed and saved as a PNG; the class hooks start the local
 * test server before the test and stop it after.
 */
package com.dorvatra.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvatra.colors.common.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start (README): launches the manifest's LAUNCHER activity against the server stand-in, follows the app to
 * MainActivity, and for each screen prints its activity and visible texts and writes target/screens/NN-Name.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dcolors.server=http://127.0.0.1:8090]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @BeforeClass
    public static void startServer() {
        // StartHelper starts a server only when colors.server is not already set.
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The download service binding is set up before any activity starts, so the app's first
        // bind gets a binder.
        StartHelper.hostServices();
        System.out.println("Application " + app.getClass().getName() + ", server " + System.getProperty("colors.server"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // More than one launcher, or none, makes the starting point unclear, so the test fails.
        assertEquals("one LAUNCHER activity", 1, launchers.size());
        // Copies the launch intent and addresses it to that activity's class name.
        Intent intent = new Intent(launch).setClassName(app, launchers.get(0).activityInfo.name);

        // At most ten screens are followed; if MainActivity has not appeared by then, the
        // AssertionError below is thrown.
        for (int n = 1; n <= 10; n++) {
            Activity activity = start(intent);
            if (activity instanceof MainActivity) {
                // the home tab loads its content from the server
                StartHelper.idleUntil(() -> false, Duration.ofSeconds(6));
                show(n, activity);
                return;
            }
            Intent next = StartHelper.nextStarted(activity, Duration.ofSeconds(8));
            // Paging and the tap are tried only when nothing started within 8 s and the screen has
            // a pager. The screenshot is then taken of the last page, before the tap.
            if (next == null && turnToLastPage(activity)) {
                show(n, activity);
                clickOnShownPage(activity);
                next = StartHelper.nextStarted(activity, Duration.ofSeconds(5));
            } else {
                show(n, activity);
            }
            // Names the screen that led nowhere, so a stuck step is easy to find.
            assertNotNull(activity.getClass().getSimpleName() + " started no activity", next);
            intent = next;
        }
        throw new AssertionError("MainActivity not reached");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Robolectric builds an activity from its Class, so the class named in the intent's
        // component is loaded.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A screen that waits for the user (the guide) is paged to its end, as a user would swipe.
     */
    private static boolean turnToLastPage(Activity activity) {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null) {
            return false;
        }
        // The last index is count − 1; false turns the page without animation.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // 500 ms is 10 steps of 50 ms, enough for the page change to settle.
        StartHelper.idleUntil(() -> false, Duration.ofMillis(500));
        return true;
    }

    private static void clickOnShownPage(Activity activity) {
        // The search starts at the pager, so only views on the pager can be tapped.
        View button = findClickable(find(activity.getWindow().getDecorView(), ViewPager.class));
        assertNotNull("nothing to tap on the last page", button);
        button.performClick();
    }

    /**
     * A depth-first search where a parent with a click listener wins over its children. Views not
     * shown, or clipped off screen, are skipped together with their subtrees.
     */
    private static View findClickable(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first; the root is checked first, and the first match in child order is returned.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(int n, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println(String.format("== %02d %s (%s)", n, name, activity.getClass().getName()));
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // For example, n = 3 and SplashActivity give target/screens/03-SplashActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", n, name));
        file.getParentFile().mkdirs();
        // The bitmap matches the decor's laid-out size, so the PNG shows the whole window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file.getPath());
    }

    private static void printTexts(View view) {
        // Skips views that are hidden or clipped off screen, together with everything under them.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are replaced so each text prints on one line under its screen's heading.
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
