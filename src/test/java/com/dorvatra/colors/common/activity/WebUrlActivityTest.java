/*
 * Robolectric tests that open WebUrlActivity with a "url" extra and inspect the WebView it puts
 * first in its web_container frame. The first test logs in and opens a URL-encoded page on the
 * test server. It checks that the decoded address is loaded and that the "native" JavaScript
 * interface hands out the stored access token. It also checks that the WebViewClient turns an
 * outside link into a WebUrl2Activity start. The second test shows that a page on another host
 * gets no "native" interface; one server is started before both tests and stopped after them.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.utils.PrefUtils;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebUrlActivityTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * A remote page (its address URL-encoded) opens; the page reads the app's token from the native interface, and
     * a link leaving the page opens in the main web screen.
     */
    @Test
    public void remotePage() throws Exception {
        StartHelper.login("13800000001", "colors123");
        // The host comes from the colors.server system property, so the page sits on the server
        // the tests start, which is the case where the native interface is expected.
        String page = System.getProperty("colors.server") + "/h5/part1/index.html?from=app";
        // The extra is URL-encoded, so the equality check on the loaded URL below proves that the
        // activity decodes it before loading.
        WebUrlActivity screen = Robolectric.buildActivity(WebUrlActivity.class,
                new Intent().putExtra("url", java.net.URLEncoder.encode(page, "UTF-8"))).setup().get();
        // The WebView is taken as child 0 of the container, so this relies on the activity adding
        // it as the first child.
        WebView web = (WebView) ((FrameLayout) screen.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        Object nativeSide = shadowOf(web).getJavascriptInterface("native");
        // The method is looked up by reflection because the interface object's class is not
        // visible to the test, and setAccessible lets the call go through even if that class is
        // not public.
        Method appInfo = nativeSide.getClass().getMethod("getAppInfo");
        appInfo.setAccessible(true);
        // The JSON field "token" must equal the stored preference exactly, prefix included, and
        // the next assertion requires that prefix to be "Bearer ".
        assertEquals(PrefUtils.getInstance().getString("access_token", ""),
                JSON.parseObject((String) appInfo.invoke(nativeSide)).getString("token"));
        assertTrue(PrefUtils.getInstance().getString("access_token", "").startsWith("Bearer "));

        String link = "https://docs.example/#/pages/framework/document/index?wordNo=ZCYYHYSXY";
        // A true return means the WebView does not load the link itself, so the started intent is
        // the only place the link can go.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        // Waits up to two seconds for the activity start that the override triggers; the intent
        // must name WebUrl2Activity and carry the unchanged link.
        Intent next = StartHelper.nextStarted(screen, Duration.ofSeconds(2));
        assertEquals(WebUrl2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
    }

    /** A page of another host opens without the native interface, so it can't read the token. */
    @Test
    public void otherHostsGetNoToken() {
        StartHelper.login("13800000001", "colors123");
        String page = "http://ads.example/promo.html";
        // This address is passed without encoding and is still expected to load exactly as given.
        WebUrlActivity screen = Robolectric.buildActivity(WebUrlActivity.class, new Intent().putExtra("url", page)).setup().get();
        WebView web = (WebView) ((FrameLayout) screen.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Null means nothing is registered under "native" for this host, so the page has no way to
        // call getAppInfo.
        assertNull(shadowOf(web).getJavascriptInterface("native"));
    }
}
