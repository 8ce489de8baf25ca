/*
 * Handles push callbacks from the io.rong push library: arrivals and clicks are only logged, and a
 * third-party push state report with one exact type and result code sets a static flag that other
 * code can read.
 */
package com.dorvatra.colors.common.receiver;

import android.content.Context;

import com.dorvatra.colors.utils.Logger;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class PushNotificationReceiver extends PushMessageReceiver {

    /**
     * Starts false and is set to true only in onThirdPartyPushState; nothing in this class resets
     * it.
     */
    public static boolean huaweiPushRegistered = false;

    @Override public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage pushNotificationMessage) {
        Logger.d("JPushReceiver--->", "onNotificationMessageArrived");
        return true;
    }

    @Override public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage pushNotificationMessage) {
        Logger.d("JPushReceiver--->", "onNotifyMessageOpened");
        return false;
    }

    @Override public void onThirdPartyPushState(PushType type, String action, long resultCode) {
        super.onThirdPartyPushState(type, action, resultCode);
        // The flag changes only when the type is HUAWEI and the code matches exactly; every other
        // report leaves it as it was.
        if (type.equals(PushType.HUAWEI) && resultCode == 907135003L) {
            huaweiPushRegistered = true;
        }
    }
}
