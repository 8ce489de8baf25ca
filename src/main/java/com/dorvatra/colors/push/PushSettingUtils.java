/*
 * Gathers push helpers for two jobs: routing a tapped notification's JSON extras to a web page,
 * and showing the app's unread count on the launcher icon. handleNotificationExtras lowers the
 * persistent badgeCount preference, refreshes the badge through updateBadge, then opens the page
 * named by linkUrl from the current activity. updateBadge picks the mechanism by device brand: a
 * Huawei launcher provider call, or on Xiaomi a posted notification carrying the count.
 * markNotifyRead reports a read message to the app server.
 */
package com.dorvatra.colors.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.UrlConfiger;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;

import com.dorvatra.colors.utils.Logger;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PushSettingUtils {
    private static String LOG_TAG = "PushSettingUtils--->";
    /**
     * Incremented for each posted badge notification, so each one gets a new id and earlier ones
     * are not replaced; the counter is shared by all calls in the process.
     */
    private static int notificationId = 0;

    private static void markNotifyRead(String pushMessageId, Context context) {
        String registrationID = JPushInterface.getRegistrationID(context);
        // The registration id and message id are sent as query parameters of a Volley GET; the
        // response and any error are only logged, and each call builds a new request queue.
        String URL = UrlConfiger.getAppDomain() + "/api/v1/circle/push/saveReadInfo?registrationId=" + registrationID
                + "&pushMessageId=" + pushMessageId;
        Logger.d("setNotifyRead-->", "url:" + URL);
        StringRequest request = new StringRequest(URL, response -> Logger.d("setNotifyRead-->", "response:" + response)
                , error -> Logger.d("setNotifyRead-->", "error:" + error.toString()));
        Volley.newRequestQueue(context).add(request);

    }

    public static void handleNotificationExtras(String extra, Context context) {
        int badgeCount = DataHelper.getIntergerSF(context, "badgeCount");
        // The decremented count goes to the badge and is written back. It never drops below 0.
        badgeCount = Math.max(0, badgeCount - 1);
        DataHelper.setIntergerSF(context, "badgeCount", badgeCount);
        Logger.d("setNotifyRead-->", "badgeCount:" + badgeCount);
        PushSettingUtils.updateBadge(context, badgeCount);
        Logger.d(LOG_TAG, "context:" + context.toString() + ",extra:" + extra);
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // optString yields an empty value when linkUrl is absent, so nothing is opened. The
            // badge has already been lowered by this point, just as it has when the JSON fails to
            // parse and the catch below only prints the stack trace.
            String linkUrl = jsonObject.optString("linkUrl");

            if (!TextUtils.isEmpty(linkUrl)) {

                Activity activity = AppManager.getAppManager().getCurrentActivity();
                // Checks run in order and the first match wins: any link containing https opens as
                // is; otherwise a placeholder token is swapped for its base URL plus index.html,
                // e.g. "<part2>#/a" opens WebUrls.part2BaseUrl + "index.html#/a". A link matching
                // none of them opens nothing.
                if (linkUrl.contains("https")) {
                    ActivityNavigator.openWebUrl(activity, linkUrl, "");
                } else if (linkUrl.contains("<part1>")) {
                    ActivityNavigator.openWebUrl(activity, linkUrl.replace("<part1>", WebUrls.part1BaseUrl + "index.html"), "");
                } else if (linkUrl.contains("<part2>")) {
                    ActivityNavigator.openWebUrl(activity, linkUrl.replace("<part2>", WebUrls.part2BaseUrl + "index.html"), "");
                } else if (linkUrl.contains("<part3>")) {
                    ActivityNavigator.openWebUrl(activity, linkUrl.replace("<part3>", WebUrls.part3BaseUrl + "index.html"), "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void updateBadge(Context context, int badgeCount) {
        String brand = Build.BRAND.toLowerCase();
        // Brands are matched exactly in lower case: only xiaomi and huawei get a badge, so redmi,
        // honor and every other brand are left untouched.
        switch (brand) {
            case "xiaomi":
                PushSettingUtils.showBadgeNotification(badgeCount, context);
                break;
            case "huawei":
                setHuaweiBadge(badgeCount, context);
                break;
            default:
                break;
        }

    }

    private static void setHuaweiBadge(int badgeCount, Context context) {
        try {
            String launchClassName = getLauncherClassName(context);
            // Without a launcher activity there is no class to badge, so nothing is sent.
            if (TextUtils.isEmpty(launchClassName)) {
                return;
            }
            Bundle bunlder = new Bundle();
            bunlder.putString("package", context.getPackageName());
            bunlder.putString("class", launchClassName);
            bunlder.putInt("badgenumber", badgeCount);

            // Asks the Huawei launcher's badge provider to set the count for this package's
            // launcher class; any exception is logged and swallowed.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher" +
                            ".settings/badge/"), "change_badge",
                    null, bunlder);

        } catch (Exception e) {
            Log.e("ocean", " +++++++++++++  setHuaweiBadge e = " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns the launcher activity's class name, or an empty string when the package has no
     * launch intent.
     */
    private static String getLauncherClassName(Context context) {
        ComponentName componentName = getLauncherComponent(context);
        if (componentName == null) {
            return "";
        }
        String processName = componentName.getClassName();

        return processName;
    }

    private static ComponentName getLauncherComponent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            return intent.getComponent();
        }
        return null;
    }

    /**
     * Returns false only when no NotificationManager is available; otherwise it posts a new
     * notification whose number is badgeCount and which opens MainActivity when tapped.
     */
    public static boolean showBadgeNotification(int badgeCount, Context context) {
        NotificationManager notificationManager = (NotificationManager) (context.getSystemService(Context
                .NOTIFICATION_SERVICE));
        if (notificationManager == null) {
            return false;
        }
        // Notification channels exist from Android 8.0; the badge channel is created on every
        // call, which is allowed for an id that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("badge", "badge", NotificationManager
                    .IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        Notification notification = new NotificationCompat.Builder(context, "badge")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launchers))
                .setSmallIcon(R.mipmap.ic_launchers)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setChannelId("badge")
                .setNumber(badgeCount)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).build();

        // Xiaomi keeps the badge count in a vendor-specific field of the notification
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);

            // Builds without this field or method throw here; the stack trace is printed and the
            // notification is still posted, relying on setNumber alone.
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, badgeCount);

        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationManager.notify(notificationId++, notification);

        return true;
    }
}
