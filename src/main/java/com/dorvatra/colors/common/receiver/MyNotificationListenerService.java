/*
 * An Android notification listener that only writes debug log lines, on connecting and on each
 * posted notification; it keeps no state and does nothing with the notification or ranking data.
 */
package com.dorvatra.colors.common.receiver;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.dorvatra.colors.utils.Logger;

public class MyNotificationListenerService extends NotificationListenerService {

    @Override public void onListenerConnected() {
        Logger.d("JPushReceiver--->", "onListenerConnected");
    }

    @Override public void onNotificationPosted(StatusBarNotification sbn) {
        Logger.d("JPushReceiver--->", "onNotificationPosted");
    }

    /**
     * Both onNotificationPosted overloads log the same message, so the log alone does not show
     * which one ran.
     */
    @Override public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        Logger.d("JPushReceiver--->", "onNotificationPosted");
    }
}
