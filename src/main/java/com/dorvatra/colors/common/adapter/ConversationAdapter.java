/*
 * Conversation list adapter that keeps all of the IM kit ConversationListAdapter's behaviour and
 * only passes the context on.
 */
package com.dorvatra.colors.common.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 消息页会话列表的适配器，由CustomConversationListFragment.onResolveAdapter提供给会话列表
 */
public class ConversationAdapter extends ConversationListAdapter {

    public ConversationAdapter(Context context) {
        super(context);
    }
}
