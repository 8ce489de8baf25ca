// Stand-in for RongCloud IMKit's RongIM (io.rong.imkit, RongCloud IM SDK, not served by any registry). No server:
// startConversation records the conversation on the device and opens the app's conversation screen through the same
// data Uri the real kit uses, rong://<package>/conversation/<type in lower case>?targetId=<id>&title=<title>.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId,
                                  String title, Bundle bundle) {
        UserInfo userInfo = userInfoCache.get(targetId);
        if (userInfo == null) {
            userInfo = new UserInfo(targetId, title, Uri.EMPTY);
        }
        Conversation conversation = Conversation.obtain(conversationType, targetId, title);
        conversation.setSentTime(System.currentTimeMillis());
        conversation.setLatestMessage(new MessageContent(userInfo, Collections.singletonList(title == null ? "" : title)));
        RongIMClient.getInstance().addConversation(conversation);

        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * This does nothing in the stub because there is no server connection to close, while RongIM
     * disconnects from the IM server.
     */
    public void disconnect() {
    }

    /**
     * Here logout only forgets the cached user info and the conversations stored on the device.
     * RongIM also disconnects and stops push delivery.
     */
    public void logout() {
        userInfoCache.clear();
        RongIMClient.getInstance().clearConversations();
    }
}
