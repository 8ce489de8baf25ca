// Stand-in for RongCloud push's PushMessageReceiver (io.rong.push.notification, RongCloud IM SDK, not served by any
// registry): the BroadcastReceiver the app extends to get RongCloud push callbacks. There is no RongCloud server here,
// so no broadcast carries a notification and nothing calls the callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType type, String action, long resultCode) {
    }
}
