/*
 * Receives Huawei HMS push callbacks and hands each one, with its arguments unchanged, to a JPush
 * Huawei plugin service, so the JPush SDK processes deleted messages, incoming messages, send
 * results and new tokens.
 */
package com.dorvatra.colors.push;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HuaweiPushService extends HmsMessageService {

    /**
     * Created together with the service, so every callback on one service instance reaches the
     * same plugin.
     */
    final PluginHuaweiPlatformsService pluginService = new PluginHuaweiPlatformsService();

     @Override
     public void onDeletedMessages() { 
         pluginService.onDeletedMessages();
     }

     @Override
     public void onMessageReceived(RemoteMessage message) { 
         pluginService.onMessageReceived(message);
     }

     @Override
     public void onMessageSent(String msgId) { 
         pluginService.onMessageSent(msgId);
     }

     @Override
     public void onNewToken(String token) { 
         pluginService.onNewToken(token);
     }

     @Override
     public void onSendError(String msgId, Exception exception) { 
         pluginService.onSendError(msgId,exception);
     }

}
