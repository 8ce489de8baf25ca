// Stand-in for JPush's Huawei plugin PluginHuaweiPlatformsService (cn.jpush.android.service, JPush Huawei plugin, not
// served by any registry). Huawei push is not reachable here: each callback the app hands on is only logged.
package cn.jpush.android.service;

import android.util.Log;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {
    private static final String TAG = "PluginHuaweiPlatforms";

    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "onMessageReceived " + message);
    }

    public void onNewToken(String token) {
        Log.d(TAG, "onNewToken " + token);
    }

    public void onMessageSent(String msgId) {
        Log.d(TAG, "onMessageSent " + msgId);
    }

    public void onSendError(String msgId, Exception exception) {
        Log.d(TAG, "onSendError " + msgId, exception);
    }

    public void onDeletedMessages() {
        Log.d(TAG, "onDeletedMessages");
    }
}
