// Stand-in for JPush's Xiaomi plugin PluginXiaomiPlatformsReceiver (cn.jpush.android.service, JPush Xiaomi plugin, not
// served by any registry). It turns what Xiaomi push delivers into JPush's own broadcasts to the app, as JPush does for
// its own channel: a pass-through message becomes a custom message, a shown or tapped notification a notification
// received or opened, each with the message id and the message's extras as a JSON object. Commands are only logged.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;

public class PluginXiaomiPlatformsReceiver {
    private static final String TAG = "PluginXiaomiPlatforms";

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.d(TAG, "onReceivePassThroughMessage " + message);
        handOn(context, JPushMessageReceiver.ACTION_MESSAGE_RECEIVED, message);
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked " + message);
        handOn(context, JPushMessageReceiver.ACTION_NOTIFICATION_OPENED, message);
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageArrived " + message);
        handOn(context, JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED, message);
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onCommandResult " + message);
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult " + message);
    }

    private static void handOn(Context context, String action, MiPushMessage message) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_MSG_ID, message.getMessageId())
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, new JSONObject(message.getExtra()).toString()));
    }
}
