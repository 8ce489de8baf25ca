package com.dorvatra.colors.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.activity.WebUrl2Activity;
import com.jess.arms.utils.DataHelper;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    /**
     * The app is running; the user taps a JPush notification whose extras link a page of the local H5 bundle: the
     * page opens.
     */
    @Test
    public void notificationOpenedOpensLinkedPage() {
        MainActivity main = startMain();
        jpush(main, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"linkUrl\":\"<part2>#/orderDetail?uuid=o-1\"}");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebUrl2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebUrls.part2BaseUrl + "index.html#/orderDetail?uuid=o-1", web.getStringExtra("url"));
    }

    /**
     * On a Xiaomi phone, pass-through messages reach the app through the JPush plugin as custom messages: each one
     * counts on the launcher badge (a notification carrying the count). A tapped Xiaomi notification then opens its
     * own link, not the kept message's, and takes one off the badge.
     */
    @Test
    public void xiaomiMessagesCountOnBadgeAndOpenTappedLink() {
        ShadowBuild.setBrand("Xiaomi");
        MainActivity main = startMain();
        xiaomi(main, 1, "https://h5.example/news/1");
        xiaomi(main, 1, "<part1>#/pages/business/home/news");
        assertEquals(2, DataHelper.getIntergerSF(main, "badgeCount"));
        assertEquals(2, lastNotification(main).number);

        xiaomi(main, 0, "<part3>#/tapped");
        assertEquals(WebUrls.part3BaseUrl + "index.html#/tapped",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        assertEquals(1, lastNotification(main).number);
    }

    /**
     * On a Huawei phone the HMS service hands what it receives on to the JPush plugin.
     */
    @Test
    public void huaweiServiceHandsOnToPlugin() {
        Intent event = new Intent("com.huawei.push.action.MESSAGING_EVENT")
                .putExtra("message_id", "hw-1").putExtra("data", "{\"linkUrl\":\"<part1>#/a\"}");
        Robolectric.buildService(HuaweiPushService.class, event).create().startCommand(0, 1);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PluginHuaweiPlatforms");
        assertTrue(logs.toString(), logs.stream().anyMatch(l -> l.msg.contains("hw-1") && l.msg.contains("<part1>#/a")));
    }

    /**
     * An https link opens as it is; extras that are not JSON, or that have no linkUrl, open nothing.
     */
    @Test
    public void notificationExtrasRules() {
        MainActivity main = startMain();
        jpush(main, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"linkUrl\":\"https://h5.example/a?<part1>\"}");
        assertEquals("https://h5.example/a?<part1>", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        jpush(main, "cn.jpush.android.intent.NOTIFICATION_OPENED", "linkUrl=<part1>#/a");
        jpush(main, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"title\":\"no link\"}");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static MainActivity startMain() {
        JPushReceiver.pushExtra = null; // a message kept by an earlier test's app
        StartHelper.hostServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("H5 bundles", StartHelper.h5Bundles());
        return main;
    }

    /** JPush's broadcast to the app, as its SDK sends it. */
    private static void jpush(Context context, String action, String extras) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.MSG_ID", "m-" + System.nanoTime()).putExtra("cn.jpush.android.EXTRA", extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Xiaomi push's broadcast: a pass-through message (1) or a tapped notification (0) with one extra, linkUrl. */
    private static void xiaomi(Context context, int passThrough, String linkUrl) {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId("mi-" + System.nanoTime());
        message.setPassThrough(passThrough);
        message.setExtra(Collections.singletonMap("linkUrl", linkUrl));
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra(MiPushMessage.KEY_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification lastNotification(Context context) {
        List<Notification> all = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.get(all.size() - 1);
    }
}
