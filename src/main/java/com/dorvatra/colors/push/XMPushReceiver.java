/*
 * Receives Xiaomi MiPush callbacks and forwards each of the five, with its context and message
 * unchanged, to a JPush Xiaomi plugin receiver. This way the JPush SDK handles command results,
 * arriving and clicked notifications, pass-through messages and registration results.
 */
package com.dorvatra.colors.push;

import android.content.Context;

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMPushReceiver extends PushMessageReceiver {

    /**
     * One plugin is created with each receiver object, so all callbacks on that object go to the
     * same instance.
     */
    final PluginXiaomiPlatformsReceiver pluginReceiver = new PluginXiaomiPlatformsReceiver();

    @Override public void onCommandResult(Context context, MiPushCommandMessage message) { 
        pluginReceiver.onCommandResult(context,message);
    } 

    @Override public void onNotificationMessageArrived(Context context, MiPushMessage message) { 
        pluginReceiver.onNotificationMessageArrived(context,message);
    } 

    @Override public void onNotificationMessageClicked(Context context, MiPushMessage message) { 
        pluginReceiver.onNotificationMessageClicked(context,message);
    } 

    @Override public void onReceivePassThroughMessage(Context context, MiPushMessage message) { 
        pluginReceiver.onReceivePassThroughMessage(context,message);
    } 

    @Override public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) { 
        pluginReceiver.onReceiveRegisterResult(context,message);
    } 

}
