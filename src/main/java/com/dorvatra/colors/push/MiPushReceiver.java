/*
 * Receives MiPush callbacks for clicked notifications and incoming messages, and only writes a
 * debug log line for each under a JPushReceiver tag; the message contents are not read.
 */
package com.dorvatra.colors.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import com.dorvatra.colors.utils.Logger;

public class MiPushReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Logger.d("JPushReceiver--->", "onNotificationMessageClicked");
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {
        Logger.d("JPushReceiver--->", "onReceiveMessage");
    }
}
