package com.dorvatra.colors;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.model.LoginModel;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.server.ApiServer;
import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import butterknife.internal.DebouncingOnClickListener;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the start runner and the launch test: the server stand-in and the main looper while the server answers.
 */
public final class StartHelper {
    private static ApiServer server;

    private StartHelper() {
    }

    /**
     * Starts the server stand-in on a free loopback port and points the app at it, unless colors.server already
     * names a running one.
     */
    public static void startServer() {
        if (System.getProperty("colors.server") == null) {
            server = ApiServer.start(0);
            System.setProperty("colors.server", server.baseUrl());
            forgetApiServices();
        }
    }

    /**
     * The app keeps its Retrofit services for the life of the process (ApiProvider); one JVM runs every test class,
     * each with its own server: drop the services built for an earlier class's server.
     */
    private static void forgetApiServices() {
        for (String name : new String[]{"appApi", "scalarApi", "eduApi"}) {
            try {
                java.lang.reflect.Field field = com.dorvatra.colors.api.client.ApiProvider.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Android runs the services the app binds to; Robolectric answers a bind with no binder: hand FileDownloader
     * its download service, as the system would.
     */
    public static void hostServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        // one JVM plays both processes: the new service took the message flow, which the app's side reads
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
        forgetDownloadService();
        // and its message station drops what an earlier test left half handed over (the main looper's queue is
        // emptied between tests), which would hold back every later message
        try {
            for (String name : new String[]{"waitingQueue", "disposingList"}) {
                Field list = com.liulishuo.filedownloader.FileDownloadMessageStation.class.getDeclaredField(name);
                list.setAccessible(true);
                ((java.util.Collection<?>) list.get(com.liulishuo.filedownloader.FileDownloadMessageStation.getImpl())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * FileDownloader keeps its service connection for the life of the process; one JVM runs every test, each with its
     * own application: tell it the previous test's service is gone, as Android does when a service dies.
     */
    private static void forgetDownloadService() {
        try {
            java.lang.reflect.Field handler = com.liulishuo.filedownloader.FileDownloadServiceProxy.class.getDeclaredField("handler");
            handler.setAccessible(true);
            Object guard = handler.get(com.liulishuo.filedownloader.FileDownloadServiceProxy.getImpl());
            if (guard instanceof android.content.ServiceConnection && com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected()) {
                ((android.content.ServiceConnection) guard).onServiceDisconnected(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app works out its local page folders (WebUrls.part1BaseUrl...) once a process, from the cache folder of the
     * first test's application, and Robolectric gives each test a new data folder: this test's cache folder becomes
     * that first one, as on a phone the cache folder stays the same.
     */
    public static void keepCacheFolder() {
        java.io.File now = RuntimeEnvironment.getApplication().getCacheDir();
        java.io.File first = new java.io.File(android.net.Uri.parse(com.dorvatra.colors.account.WebUrls.part1BaseUrl).getPath()).getParentFile();
        if (!java.nio.file.Files.isSymbolicLink(now.toPath()) && !now.getAbsolutePath().equals(first.getAbsolutePath())) {
            com.dorvatra.colors.utils.FileUtils.deleteDirectory(now);
            try {
                java.nio.file.Files.createSymbolicLink(now.toPath(), first.toPath());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
            System.clearProperty("colors.server");
        }
    }

    /**
     * Runs the main looper, its clock following real time, until done holds or the time is up.
     */
    public static boolean idleUntil(BooleanSupplier done, Duration max) {
        return idleUntil(done, max, true);
    }

    /**
     * Runs the tasks due on the main looper, its clock standing still, until done holds or the time is up.
     */
    public static boolean waitFor(BooleanSupplier done, Duration max) {
        return idleUntil(done, max, false);
    }

    private static boolean idleUntil(BooleanSupplier done, Duration max, boolean clock) {
        // counted in steps of 50 ms of real time: under Robolectric System.currentTimeMillis is the looper's clock
        for (long step = max.toMillis() / 50; !done.getAsBoolean(); step--) {
            if (step <= 0) {
                return false;
            }
            if (clock) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * The next activity the app starts from activity, waiting for it up to max; null when none is started.
     */
    public static Intent nextStarted(Activity activity, Duration max) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, max);
        return next[0];
    }

    /**
     * Logs in with a password through the app's own LoginModel (account.ApiService on the app's repository manager)
     * and stores the user as LoginPresenter does: UserManager, then a LoginEvent. Fails when the server refuses.
     */
    public static UserInfo login(String mobile, String password) {
        LoginModel model = new LoginModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
        BaseResponse<UserInfo> response = model.authorizeApp(mobile, password).blockingFirst();
        if (!response.isSuccess()) {
            throw new AssertionError("login of " + mobile + " refused: " + response.getMessage());
        }
        UserManager.getInstance().saveUserInfo(response.getData());
        EventBus.getDefault().post(new LoginEvent());
        return response.getData();
    }

    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static boolean smsWatched;

    /**
     * From now on, reads the SMS codes the server stand-in prints ("[SMS to <mobile>] Your verification code is N"),
     * as the phone would receive them; forgets the codes read so far.
     */
    public static synchronized void watchSms() {
        SMS.clear();
        if (!smsWatched) {
            smsWatched = true;
            PrintStream out = System.out;
            Pattern sms = Pattern.compile("\\[SMS to (\\S+)] Your verification code is (\\d+)");
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String line) {
                    Matcher m = sms.matcher(String.valueOf(line));
                    if (m.find()) {
                        SMS.put(m.group(1), m.group(2));
                    }
                    super.println(line);
                }
            });
        }
    }

    /**
     * The code last sent to mobile since watchSms, waiting for it (running the main looper) up to 10 s; null if none.
     */
    public static String smsCode(String mobile) {
        idleUntil(() -> SMS.containsKey(mobile), Duration.ofSeconds(10));
        return SMS.get(mobile);
    }

    /**
     * The text of the latest toast (ToastIos's view, or a plain text toast); null when none was shown.
     */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_content);
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A user's tap on view, then the main looper runs what is due. ButterKnife's click listeners take one click at a
     * time until the main looper has run once; a test that ended on a click leaves them shut, so they are opened first.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A small PNG picture in the app's cache folder, as a photo on the phone would be.
     */
    public static java.io.File imageFile(String name) {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            java.nio.file.Files.write(file.toPath(), java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return file;
    }

    /**
     * The user picks these files in the picture picker (PictureSelector) that activity opened last: the picker's
     * answer goes back to activity.
     */
    public static void pickImages(Activity activity, java.io.File... files) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("no picker was opened");
        }
        java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (java.io.File file : files) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(picked));
        // picking takes the user a while; the picker refuses to open again within 800 ms of real time
        try {
            Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The view under root that shows exactly text, running the main looper until one does (up to max); fails when
     * none does.
     */
    public static TextView withText(View root, String text, Duration max) {
        TextView[] found = new TextView[1];
        idleUntil(() -> (found[0] = findText(root, text)) != null, max);
        if (found[0] == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        return found[0];
    }

    /**
     * The item of list that shows text, scrolling the list through its items as a user does, running the main looper
     * until one shows it (up to max); fails when none does.
     */
    public static View itemWithText(androidx.recyclerview.widget.RecyclerView list, String text, Duration max) {
        View[] item = new View[1];
        idleUntil(() -> {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int p = 0; p < count && item[0] == null; p++) {
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                TextView shown = findText(list, text);
                item[0] = shown == null ? null : list.findContainingItemView(shown);
            }
            return item[0] != null;
        }, max);
        if (item[0] == null) {
            throw new AssertionError("no item shows \"" + text + "\"");
        }
        return item[0];
    }

    /**
     * A user's tap on the bottom bar's tab at position of main; returns the view of the tab's fragment.
     */
    public static View openTab(android.app.Activity main, int position) {
        tap(((android.view.ViewGroup) main.findViewById(R.id.bbl)).getChildAt(position));
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits (running the main looper, up to 20 s) until the home tab has fetched and unpacked the H5 bundles part1-3,
     * where the app's local pages live; true when they are there.
     */
    public static boolean h5Bundles() {
        return idleUntil(() -> java.util.stream.Stream.of(com.dorvatra.colors.account.WebUrls.part1BaseUrl,
                com.dorvatra.colors.account.WebUrls.part2BaseUrl, com.dorvatra.colors.account.WebUrls.part3BaseUrl)
                .allMatch(base -> new java.io.File(android.net.Uri.parse(base).getPath(), "index.html").exists()), Duration.ofSeconds(20));
    }

    /**
     * A post in the old friend circle (/api/v1/circle) by the user of mobile, who is logged in for it, through the
     * app's FriendCircleModel as PutCircleActivity sends it, with the pictures' URLs if any; its id.
     */
    public static String postOldCircle(String mobile, String text, String topic, String... pictures) {
        login(mobile, "colors123");
        com.alibaba.fastjson.JSONObject post = new com.alibaba.fastjson.JSONObject();
        post.put("fileType", pictures.length > 0 ? 1 : 0);
        post.put("fileUrl", pictures.length > 0 ? String.join(",", pictures) : null);
        post.put("text", text);
        post.put("topic", topic);
        BaseResponse<Object> response = new com.dorvatra.colors.common.model.FriendCircleModel(
                ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()).postCircle(post).blockingFirst();
        if (!response.isSuccess()) {
            throw new AssertionError("post refused: " + response.getMessage());
        }
        return String.valueOf(response.getData());
    }

    /**
     * The row at position of list, once the list is laid out as on a 720 x 1280 screen; null when there is none.
     */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * A fragment hosted in a plain activity, as a host screen would hold it.
     */
    public static androidx.appcompat.app.AppCompatActivity host(androidx.fragment.app.Fragment fragment) {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
