/*
 * Tests Classroom3dFragment, which loads the course index URL in a BridgeWebView and answers page
 * requests through bridge handlers. Each test hosts the fragment in an activity from StartHelper.
 * It calls a handler with dispatchMessage, giving a handler name, a JSON payload and a callback
 * that stores the reply in a one-element array. Replies are then read as JSON, and side effects
 * are read from the host's started intents. Picked files come back in two ways: through the
 * fragment's onActivityResult for the uploadFile handler, and through the host's activity result
 * for the WebChromeClient file chooser.
 */
package com.dorvatra.colors.common.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.common.activity.FilePicker;
import com.dorvatra.colors.common.activity.LoginActivity;
import com.dorvatra.colors.manager.UserManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Classroom3dFragmentTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The course page opens in the fragment; its bridge gives the page the user's token, the roots of the other
     * bundles and the dialer.
     */
    @Test
    public void bridgeHandlers() {
        StartHelper.login("13800000001", "colors123");
        Classroom3dFragment course = new Classroom3dFragment();
        AppCompatActivity host = StartHelper.host(course);
        BridgeWebView page = course.getView().findViewById(R.id.webview);
        assertEquals(WebUrls.courseIndexUrl(), shadowOf(page).getLastLoadedUrl());

        // A one-element array lets the lambdas write the reply, since they can only capture
        // effectively final locals; each later dispatch overwrites slot 0.
        String[] answer = new String[1];
        page.dispatchMessage("getUserInfo", "", data -> answer[0] = data);
        assertEquals(UserManager.getInstance().getAccessToken(), JSON.parseObject(answer[0]).getString("accessToken"));
        // The payload's "system" value selects which bundle's root is returned; "talent" must map
        // to WebUrls.talentIndexUrl().
        page.dispatchMessage("getRoot", "{\"system\":\"talent\"}", data -> answer[0] = data);
        assertEquals(WebUrls.talentIndexUrl(), JSON.parseObject(answer[0]).getString("root"));
        // The reply is ignored; the effect shows up as an ACTION_DIAL intent on the host whose
        // data is the number as a tel: URI, which opens the dialer without placing a call.
        page.dispatchMessage("dial", "{\"number\":\"057188880000\"}", data -> { });
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880000", dial.getDataString());
    }

    /**
     * Files picked for the page reach it: the file for the uploadFile handler (the host hands on its result) is
     * uploaded and its address given to the page, and a picture for the page's own file input goes to that input.
     */
    @Test
    public void pickedFilesReachThePage() {
        StartHelper.login("13800000001", "colors123");
        Classroom3dFragment course = new Classroom3dFragment();
        AppCompatActivity host = StartHelper.host(course);
        BridgeWebView page = course.getView().findViewById(R.id.webview);
        String[] answer = new String[1];
        page.dispatchMessage("uploadFile", "", data -> answer[0] = data);
        // The uploadFile handler answers nothing at first; it only starts a chooser from the host,
        // and its reply waits for the picked file.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).getNextStartedActivity().getAction());
        Uri file = Uri.fromFile(StartHelper.imageFile("drawing.png"));
        // The result is delivered straight to the fragment under FilePicker's request code, doing
        // what the host would do when handing on its result.
        course.onActivityResult(FilePicker.REQUEST_CODE_SELECT_FILE, Activity.RESULT_OK, new Intent().setData(file));
        // The upload is asynchronous, so the test polls for up to ten seconds until the callback
        // has written a reply, which must then hold a non-null "url".
        assertTrue(StartHelper.idleUntil(() -> answer[0] != null, Duration.ofSeconds(10)));
        assertNotNull(JSON.parseObject(answer[0]).getString("url"));

        Uri[][] chosen = new Uri[1][];
        // Null file-chooser parameters are passed; the callback records the Uri array the page
        // would receive.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        // receiveResult routes the result to the request that started this picker, and the page
        // must then get exactly the one picked file.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
    }

    /**
     * A guest asked to log in by the page goes to the login screen; the page gets the token once the user has logged
     * in.
     */
    @Test
    public void loginActionWaitsForLogin() {
        // Saving an empty UserInfo makes the page's user a guest before the fragment is hosted.
        UserManager.getInstance().saveUserInfo(new UserInfo());
        Classroom3dFragment course = new Classroom3dFragment();
        AppCompatActivity host = StartHelper.host(course);
        BridgeWebView page = course.getView().findViewById(R.id.webview);
        String[] answer = new String[1];
        page.dispatchMessage("loginAction", "", data -> answer[0] = data);
        assertEquals(LoginActivity.class.getName(), StartHelper.nextStarted(host, Duration.ofSeconds(2)).getComponent().getClassName());
        // No reply before login shows that the handler holds its callback back instead of
        // answering at once.
        assertNull(answer[0]);
        StartHelper.login("13800000001", "colors123");
        // The outcome of the wait is not asserted; if no reply arrives within two seconds, the
        // JSON check on the next line fails instead.
        StartHelper.idleUntil(() -> answer[0] != null, Duration.ofSeconds(2));
        assertEquals(UserManager.getInstance().getAccessToken(), JSON.parseObject(answer[0]).getString("accessToken"));
    }
}
