/*
 * Handles JPush callbacks: it logs command results and registration, keeps a persistent badge
 * count that grows by one per custom message, and remembers the extras of the latest message so
 * that an opened notification without extras of its own can still be routed. The static fields are
 * shared by every receiver instance and persist across callbacks. onMessage and
 * onNotifyMessageArrived store pushExtra and lastMessageId, and onNotifyMessageOpened consumes
 * pushExtra through PushSettingUtils.handleNotificationExtras, which also lowers the badge count.
 */
package com.dorvatra.colors.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jess.arms.utils.DataHelper;

import com.dorvatra.colors.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class JPushReceiver extends JPushMessageReceiver {
    /**
     * Holds the extras of the most recent message between callbacks; onNotifyMessageOpened sets it
     * to null once it has been used.
     */
    public static String pushExtra;
    public static String lastMessageId;

    //保存推送消息id
    public static List<String> receivedMessageIds = new ArrayList<>();
    String tag = "JPushReceiver";
    /**
     * This field is only a working copy; the lasting value is the badgeCount preference, which is
     * reread on each message.
     */
    int badgeCount;

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        String token = cmdMessage.extra.getString("token");
        // Bundle.getInt yields 0 when the key is absent, and 0 falls through the switch so
        // "unkown" is logged; 7 and any other unlisted code behave the same way.
        int platform = cmdMessage.extra.getInt("platform");
        Logger.d(tag, "onCommandResult:cmdMessage.extra-->\n " + cmdMessage.extra.toString());
        String pform = "unkown";
        switch (platform) {
            case 1:
                pform = "小米";
                break;
            case 2:
                pform = "华为";
                break;
            case 3:
                pform = "魅族";
                break;
            case 4:
                pform = "OPPO";
                break;
            case 5:
                pform = "VIVO";
                break;
            case 6:
                pform = "ASUS";
                break;
            case 8:
                pform = "FCM";
                break;
        }
        Logger.d(tag, "获取到 " + pform + " 的token:" + token);
    }

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage notificationMessage) {
        Logger.d(tag, "onInAppMessageClick");
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("ocean", " +++++++++++++  onMessage customMessage = " + customMessage.toString());
        // The count is read, incremented, written back, then shown: a stored 3 becomes 4 in both
        // the preference and the launcher badge.
        badgeCount = DataHelper.getIntergerSF(context, "badgeCount");
        Log.e("ocean", " +++++++++++++  onMessage 1 badgeCount = " + badgeCount);
        badgeCount++;
        Log.e("ocean", " +++++++++++++  onMessage 2 badgeCount = " + badgeCount);
        DataHelper.setIntergerSF(context, "badgeCount", badgeCount);
        PushSettingUtils.updateBadge(context, badgeCount);
        lastMessageId = customMessage.messageId;
        // Each message id is recorded once, so repeated deliveries of the same id leave the list
        // unchanged; nothing in this class removes entries.
        if (!receivedMessageIds.contains(lastMessageId)) {
            receivedMessageIds.add(lastMessageId);
        }
        String brand = Build.BRAND.toLowerCase();
        Logger.d(tag, "Build.BRAND.toLowerCase()" + brand);
        // pushExtra takes this message's extras whatever the device brand, replacing any earlier
        // value.
        pushExtra = customMessage.extra;
        if (brand.equals("honor")) {
            pushExtra = customMessage.extra;
        }
        if (brand.equals("oppo")) {
            pushExtra = customMessage.extra;
        }
        if (brand.equals("huawei")) {
            pushExtra = customMessage.extra;
        }

        if (brand.equals("xiaomi") || brand.equals("redmi")) {
            pushExtra = customMessage.extra;
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("ocean", " +++++++++++++  onNotifyMessageArrived notificationMessage = " + notificationMessage.toString());
        lastMessageId = notificationMessage.msgId;

        // A notification's extras replace pushExtra only on huawei, oppo, honor, xiaomi and redmi
        // brands, compared in lower case; on other devices the value from the last custom message
        // stays.
        if (Build.BRAND.toLowerCase().equals("huawei")) {
            pushExtra = notificationMessage.notificationExtras;
        }
        if (Build.BRAND.toLowerCase().equals("oppo")) {
            pushExtra = notificationMessage.notificationExtras;
        }
        if (Build.BRAND.toLowerCase().equals("honor")) {
            pushExtra = notificationMessage.notificationExtras;
        }
        if (Build.BRAND.toLowerCase().equals("xiaomi") || Build.BRAND.toLowerCase().equals("redmi")) {
            pushExtra = notificationMessage.notificationExtras;
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("ocean", " +++++++++++++  onNotifyMessageOpened notificationMessage = " + notificationMessage.toString());

        String extra = notificationMessage.notificationExtras;
        Log.e("ocean", " +++++++++++++  onNotifyMessageOpened extra = " + extra);
        Log.e("ocean", " +++++++++++++  onNotifyMessageOpened JPushReceiver.pushExtra = " + pushExtra);
        // This notification's own extras win when they are not empty. A stored pushExtra is used
        // only when the notification carries no extras.
        if (!TextUtils.isEmpty(extra)) {
            PushSettingUtils.handleNotificationExtras(extra, context);
        } else if (pushExtra != null) {
            PushSettingUtils.handleNotificationExtras(pushExtra, context);
            // Clearing the field means a stored extra drives at most one opened notification.
            pushExtra = null;
        }

    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.d(tag, "onRegister:" + registrationId);
    }
}
