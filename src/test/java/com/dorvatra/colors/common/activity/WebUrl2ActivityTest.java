/*
 * Tests each JavaScript bridge handler of the web page screen by dispatching a message under the
 * handler's name, as an H5 page would. Each test then checks the answers sent back, the activities
 * started, the toasts and the JavaScript loaded into the WebView. open() reaches the screen
 * through the app's own navigator from a throwaway caller activity. call() collects bridge answers
 * in a list that keeps filling after it returns, and pageFinished() reports a completed load to
 * drive the route-based share button. Before every test the session is cleared, so a test logs in
 * only if it needs to.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.PrefUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The H5 pages' bridge: each handler reached by name as the page reaches it, in a WebUrl2Activity opened as the app
 * opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebUrl2ActivityTest {

    /**
     * Phone number and password of the seeded account that the logging-in tests use.
     */
    static final String LIN = "13800000001";
    static final String PASSWORD = "colors123";

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Before
    public void loggedOut() {
        StartHelper.keepCacheFolder();
        // Saving an empty UserInfo clears the session held by the UserManager singleton, which can
        // outlive a single test.
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    @Test
    public void getUserInfoAnswersTheToken() {
        StartHelper.login(LIN, PASSWORD);
        // The first answer is a JSON string whose accessToken must match the token the UserManager
        // holds after login.
        List<String> answers = call(open(WebUrls.newsUrl(), ""), "getUserInfo", "");
        assertEquals(UserManager.getInstance().getAccessToken(), JSON.parseObject(answers.get(0)).getString("accessToken"));
    }

    @Test
    public void loginActionLoggedOutOpensLoginAndAnswersAfterLogin() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        // While logged out, getUserInfo still answers, but its first answer is null.
        assertNull("no user for the page", call(page, "getUserInfo", "").get(0));
        List<String> answers = call(page, "loginAction", "");
        // The list is empty because the answer is held back until a login happens; the same list
        // is checked again after the login.
        assertTrue(answers.isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        StartHelper.login(LIN, PASSWORD);
        // The held callback fires once the login completes and fills the list that the earlier
        // call returned.
        assertTrue(StartHelper.waitFor(() -> !answers.isEmpty(), Duration.ofSeconds(2)));
        assertEquals(UserManager.getInstance().getAccessToken(), JSON.parseObject(answers.get(0)).getString("accessToken"));
    }

    @Test
    public void getRootAnswersThePartRoot() {
        // The data names a system; the answer echoes that name and gives that system's index page
        // under its base URL.
        List<String> answers = call(open(WebUrls.newsUrl(), ""), "getRoot", "{\"system\":\"part2\"}");
        JSONObject root = JSON.parseObject(answers.get(0));
        assertEquals("part2", root.getString("system"));
        assertEquals(WebUrls.part2BaseUrl + "index.html", root.getString("root"));
    }

    @Test
    public void goBackWalksTheHistoryThenGoHomeCloses() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        BridgeWebView webview = page.findViewById(R.id.webview);
        // The shadow is told that history exists, so goBack should step the WebView back once
        // instead of closing the screen.
        shadowOf(webview).setCanGoBack(true);
        call(page, "goBack", "");
        assertEquals(1, shadowOf(webview).getGoBackInvocations());
        assertFalse(page.isFinishing());

        // goHome finishes the screen even though history was reported as available.
        call(page, "goHome", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void dialOpensTheDialer() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        call(page, "dial", "{\"number\":\"4000000000\"}");
        Intent dial = shadowOf(page).getNextStartedActivity();
        // The dialer is opened with ACTION_DIAL and a tel: URI built from the number field, so the
        // number is only shown and not called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        StartHelper.login(LIN, PASSWORD);
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        call(page, "logOut", "");
        // Logging out must clear both the user id and the stored access token, then replace the
        // page with the login screen.
        assertEquals("", UserManager.getInstance().getUserUuid());
        assertNull(PrefUtils.getInstance().getString("access_token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void openWeChatMPWithoutWeChatAsksToInstallIt() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        call(page, "openWeChatMP", "{\"appId\":\"gh_print_farm\",\"path\":\"/pages/index/index\"}");
        // No WeChat app resolves on the test device, so the handler only shows the install toast
        // and starts nothing.
        assertEquals("请先安装微信 ～", StartHelper.toastText());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void chartActionOpensAPrivateConversation() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        call(page, "chartAction", "{\"uuid\":\"u-zhou\",\"name\":\"Zhou Min\",\"head\":\"" + server() + "/static/head-zhou.png\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        // The target is found by resolving the Intent, and that class name is then set on the
        // Intent so Robolectric can build the screen.
        ResolveInfo target = page.getPackageManager().resolveActivity(next, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);

        Activity conversation = Robolectric.buildActivity(ConversationActivity.class, next.setClassName(page, target.activityInfo.name)).setup().get();
        TextView title = conversation.findViewById(R.id.toolbar_title);
        // The toolbar title comes from the name field the page sent.
        assertEquals("Zhou Min", title.getText().toString());
    }

    @Test
    public void fileChooserOpensThePickerAndHandsBackThePick() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        BridgeWebView webview = page.findViewById(R.id.webview);
        List<Uri[]> picked = new ArrayList<>();
        // The chrome client's onShowFileChooser is called directly, and picked::add receives the
        // Uri array the chooser hands back.
        shadowOf(webview).getWebChromeClient().onShowFileChooser(webview, picked::add, null);

        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        Uri image = Uri.fromFile(StartHelper.imageFile("album.png"));
        // Delivering a result for the recorded intent routes it to the activity's
        // onActivityResult, which must pass the picked Uri on to the callback.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked.get(0)[0]);
    }

    @Test
    public void shareButtonShowsOnADetailRouteAndAsksThePageToShare() {
        String url = WebUrls.newsDetailUrl("n-1");
        WebUrl2Activity page = open(url, "");
        View share = page.findViewById(R.id.rl_share);
        // When the page is opened with no type, the share button starts hidden until a page load
        // reports its route.
        assertEquals(View.GONE, share.getVisibility());

        pageFinished(page, url);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Tapping share asks the page to share by loading a javascript: URL that calls
        // window.appShare.
        assertEquals("javascript:window.appShare()", shadowOf((BridgeWebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void shareButtonRouteChecks() {
        // the listed types show it from the start, before any page has loaded
        assertEquals(View.VISIBLE, open(WebUrls.newsUrl(), "index_xwzxxq").findViewById(R.id.rl_share).getVisibility());
        // The type string alone decides the starting state: one listed type shows the button and
        // the other hides it.
        assertEquals(View.GONE, open(WebUrls.newsUrl(), "index_xwzx").findViewById(R.id.rl_share).getVisibility());
        // a route off the list hides it once loaded; each listed route shows it
        WebUrl2Activity page = open(WebUrls.newsUrl(), "index_xwzxxq");
        // A finished load of a route that is not on the list overrides the visible state the type
        // gave.
        pageFinished(page, WebUrls.newsUrl());
        assertEquals(View.GONE, page.findViewById(R.id.rl_share).getVisibility());
        for (String url : new String[]{WebUrls.solutionDetailUrl("s-1"), WebUrls.goodsDetailsUrl("g-1"),
                WebUrls.part1PageUrl("#/pages/business/activities/activitiesDetails?uuid=a-1"),
                WebUrls.part1PageUrl("#/pages/business/activities/worksDetails?uuid=w-1")}) {
            // Each route is reported on the same screen, and the assertion message names the URL
            // that fails.
            pageFinished(page, url);
            assertEquals(url, View.VISIBLE, page.findViewById(R.id.rl_share).getVisibility());
        }
    }

    @Test
    public void shareActionSharesToWeChatThroughTheSheet() {
        WebUrl2Activity page = open(WebUrls.goodsDetailsUrl("g-1"), "");
        call(page, "shareAction", "{\"shareTitle\":\"Silk scarf\",\"shareDesc\":\"Hand dyed\",\"shareUrl\":\"https://h5.example/g-1\","
                + "\"shareImg\":\"" + server() + "/static/goods-1.png\",\"dataType\":\"goods\",\"dataUuid\":\"g-1\"}");
        // The share sheet is a PopupWindow, found as the latest one the application shows.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // The share-to-circle option is hidden for this goods share; the assertion message ties
        // that option to news only.
        assertEquals("share to circle only for news", View.GONE, sheet.getContentView().findViewById(R.id.ll_syq).getVisibility());

        sheet.getContentView().findViewById(R.id.ll_weixin).performClick();
        // Choosing the WeChat option dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareToCirclePostsADynamicTheFeedShows() {
        StartHelper.hostServices();
        StartHelper.login(LIN, PASSWORD);
        WebUrl2Activity page = open(WebUrls.newsDetailUrl("n-1"), "");
        call(page, "shareAction", "{\"shareTitle\":\"Silk week opens\",\"shareDesc\":\"News\",\"shareUrl\":\"https://h5.example/n-1\","
                + "\"dataType\":\"news\",\"dataUuid\":\"n-1\",\"dataTime\":\"2024-03-01\"}");
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The circle option can be clicked here because the shared data type is news.
        sheet.getContentView().findViewById(R.id.ll_syq).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareCircleActivity.class.getName(), next.getComponent().getClassName());
        ShareCircleActivity share = Robolectric.buildActivity(ShareCircleActivity.class, next).setup().get();
        assertEquals("Silk week opens", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) share.findViewById(R.id.et_content)).setText("Worth a visit");
        StartHelper.tap(share.findViewById(R.id.toolbar_right));
        // The share screen finishing marks the post as accepted by the server.
        assertTrue("posted", StartHelper.idleUntil(share::isFinishing, Duration.ofSeconds(10)));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = StartHelper.openTab(main.get(), 1);
        RecyclerView feed = tab.findViewById(R.id.recyclerView_dynamic);
        assertTrue("feed loaded", StartHelper.idleUntil(() -> feed.getChildCount() > 0, Duration.ofSeconds(10)));
        // The new dynamic is expected at the top of the feed, so the first row's content must be
        // the text just posted.
        assertEquals("Worth a visit", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The controller takes the main screen through pause, stop and destroy before the test
        // ends.
        main.pause().stop().destroy();
    }

    @Test
    public void uploadFileUploadsThePickedFileAndAnswersItsUrl() throws Exception {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        List<String> answers = call(page, "uploadFile", "");
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        // uploadFile starts a system chooser under FilePicker's request code rather than a direct
        // pick.
        assertEquals(FilePicker.REQUEST_CODE_SELECT_FILE, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        File file = StartHelper.imageFile("drawing.png");
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue("answered", StartHelper.idleUntil(() -> !answers.isEmpty(), Duration.ofSeconds(10)));
        JSONObject uploaded = JSON.parseObject(answers.get(0));
        assertEquals("drawing.png", uploaded.getString("name"));
        // The uploaded copy is downloaded from the answered URL and must have the same length as
        // the picked file.
        assertEquals(file.length(), download(uploaded.getString("url")).length);
    }

    @Test
    public void uploadImageFromTheAlbumAnswersTheUploadedUrl() throws Exception {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        List<String> answers = call(page, "uploadImage", "{\"mode\":\"1\"}");
        // Idling the main looper lets the handler's posted work start the album picker before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());

        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(StartHelper.imageFile("photo.png"))));
        assertTrue("answered", StartHelper.idleUntil(() -> !answers.isEmpty(), Duration.ofSeconds(10)));
        JSONObject uploaded = JSON.parseObject(answers.get(0));
        assertTrue(uploaded.getBooleanValue("success"));
        // The answered name ends in .jpg although a PNG was picked.
        assertTrue(uploaded.getString("name").endsWith(".jpg"));
        assertTrue(download(uploaded.getString("url")).length > 0);
    }

    @Test
    public void uploadImageFromTheCameraAnswersTheUploadedUrl() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        List<String> answers = call(page, "uploadImage", "{\"mode\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera result is built as a bitmap in the data extra, the form ACTION_IMAGE_CAPTURE
        // returns when no output URI is given.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, shot);
        assertTrue("answered", StartHelper.idleUntil(() -> !answers.isEmpty(), Duration.ofSeconds(10)));
        assertTrue(JSON.parseObject(answers.get(0)).getBooleanValue("success"));
    }

    @Test
    public void downloadFileSavesItAndOffersToShareIt() {
        StartHelper.hostServices();
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        call(page, "downloadFile", "{\"data\":[{\"url\":\"" + server() + "/static/model-pagoda.png\",\"name\":\"pagoda.png\"}]}");
        // The download runs in the background, so the test waits up to fifteen seconds for the
        // share chooser that follows it.
        Intent chooser = StartHelper.nextStarted(page, Duration.ofSeconds(15));
        assertNotNull("download finished", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file is saved in the cache folder under the name the page gave.
        File saved = new File(page.getCacheDir(), "pagoda.png");
        assertTrue(saved.length() > 0);
        // The chooser wraps an ACTION_SEND Intent, which offers the file to other apps.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void downloadModelSavesTheZip() throws Exception {
        StartHelper.login(LIN, PASSWORD);
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        call(page, "downloadModel", "{\"uuid\":\"m-1\",\"modelName\":\"Pagoda bookend\"}");
        // The chooser being started marks the end of the download.
        Intent chooser = StartHelper.nextStarted(page, Duration.ofSeconds(10));
        assertNotNull("download finished", chooser);
        // The zip is named after the model name and must contain an .obj entry with that same
        // name.
        try (ZipFile zip = new ZipFile(new File(page.getCacheDir(), "Pagoda bookend.zip"))) {
            assertNotNull(zip.getEntry("Pagoda bookend.obj"));
        }
    }

    @Test
    public void openPayOpensThePayScreen() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        call(page, "openPay", "{\"orderNo\":\"ORD20240001\",\"totalPrice\":\"¥199.00\",\"storeName\":\"Mulberry Silk Co.\","
                + "\"orderBaseUuid\":\"o-1\",\"orderType\":\"GOODS\",\"payment\":\"Alipay,OfflinePay\",\"orderUrl\":\"o-1\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        PayBridgeActivity pay = Robolectric.buildActivity(PayBridgeActivity.class, next).setup().get();
        // Store name and total price are shown exactly as they were sent.
        assertEquals("Mulberry Silk Co.", ((TextView) pay.findViewById(R.id.tv_product)).getText().toString());
        assertEquals("¥199.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // The payment field lists Alipay and OfflinePay, so those two options show while the
        // WeChat and goods options stay hidden.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.v_ali).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.v_outline).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.v_wechat).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.v_goods).getVisibility());
    }

    @Test
    public void getAppPayingPaysWithAlipayAndTellsThePageTheResult() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        // A resolver entry for alipays: links makes the app see Alipay as installed.
        alipayInstalled(page);
        // payInfo is a JSON string nested inside the JSON data, so it is escaped twice.
        call(page, "getAppPaying", "{\"payInfo\":\"{\\\"payType\\\":1,\\\"orderNo\\\":\\\"ORD20240001\\\",\\\"orderStr\\\":\\\"app_id=1&biz_content=x\\\"}\"}");
        BridgeWebView webview = page.findViewById(R.id.webview);
        assertTrue(StartHelper.idleUntil(() -> String.valueOf(shadowOf(webview).getLastLoadedUrl()).startsWith("javascript:getPayResult("), Duration.ofSeconds(5)));
        // The result is pushed to the page by loading getPayResult with a JSON string that carries
        // Cancel and the order number.
        assertEquals("javascript:getPayResult('{\"payResult\":\"Cancel\",\"orderNo\":\"ORD20240001\"}')", shadowOf(webview).getLastLoadedUrl());
    }

    @Test
    public void getAppPayingReadsTheNestedPayInfo() {
        WebUrl2Activity page = open(WebUrls.newsUrl(), "");
        alipayInstalled(page);
        BridgeWebView webview = page.findViewById(R.id.webview);
        // The last loaded URL before any call is the baseline; if it is unchanged, no result
        // reached the page.
        String loaded = shadowOf(webview).getLastLoadedUrl();
        // the pay fields at the top level, not nested in payInfo: nothing is paid
        call(page, "getAppPaying", "{\"payType\":1,\"orderNo\":\"ORD20240001\",\"orderStr\":\"app_id=1\"}");
        // The wait has no success condition, so it only gives the wrongly shaped call half a
        // second to act.
        StartHelper.idleUntil(() -> false, Duration.ofMillis(500));
        assertEquals(loaded, shadowOf(webview).getLastLoadedUrl());
        // payType 0 (or none) is WeChat, which is not installed here
        call(page, "getAppPaying", "{\"payInfo\":\"{\\\"orderNo\\\":\\\"ORD20240001\\\"}\"}");
        assertEquals("请先安装微信", StartHelper.toastText());
        // The toast is the only effect; the page receives no result.
        assertEquals(loaded, shadowOf(webview).getLastLoadedUrl());
    }

    /**
     * Opens the page through ActivityNavigator.openWebUrl from a screen, as the app does; a local page needs its bundle
     * on disk, as the H5 download leaves it.
     */
    static WebUrl2Activity open(String url, String type) {
        if (url.startsWith("file://")) {
            File index = new File(Uri.parse(url).getPath());
            index.getParentFile().mkdirs();
            try {
                Files.write(index.toPath(), "<html><body>page</body></html>".getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Any failure to write the page fails the test directly.
                throw new AssertionError(e);
            }
        }
        // A plain Activity acts as the caller so that the navigator's Intent can be captured from
        // its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openWebUrl(caller, url, type);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("no page opened", intent);
        // The navigator must route this URL and type to WebUrl2Activity; any other screen fails
        // the assertion.
        assertEquals(WebUrl2Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebUrl2Activity.class, intent).setup().get();
    }

    /**
     * Sends a message to the handler registered under name, as the page does; returns the answers so far.
     */
    static List<String> call(WebUrl2Activity page, String name, String data) {
        List<String> answers = new ArrayList<>();
        BridgeWebView webview = page.findViewById(R.id.webview);
        // answers::add is the response callback, so every answer the handler sends, now or later,
        // lands in the list.
        webview.dispatchMessage(name, data, answers::add);
        // A short wait catches answers that are sent at once; handlers that answer later fill the
        // same list after this method returns.
        StartHelper.waitFor(() -> !answers.isEmpty(), Duration.ofMillis(200));
        return answers;
    }

    /** The WebView tells its client that the page at url has loaded. */
    static void pageFinished(WebUrl2Activity page, String url) {
        BridgeWebView webview = page.findViewById(R.id.webview);
        // The WebView client's onPageFinished is called directly, since no real page load takes
        // place.
        shadowOf(webview).getWebViewClient().onPageFinished(webview, url);
    }

    /** An Alipay app on the device: something answers its alipays: links. */
    static void alipayInstalled(Activity activity) {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        // The resolve entry is registered for the alipays: Intent so that a package manager query
        // for it finds a match.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    static String server() {
        // The test server's base URL comes from the colors.server system property.
        return System.getProperty("colors.server");
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole response body is read into memory.
            return in.readAllBytes();
        }
    }
}
