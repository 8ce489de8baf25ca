// Stand-in for RongCloud IMKit's ConversationListAdapter (io.rong.imkit.widget.adapter, RongCloud IM SDK, not served
// by any registry): a ListView adapter over the conversations started on the device, one row each with the title and
// the latest message.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    private List<Conversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Android's BaseAdapter only tells its observers when notifyDataSetChanged runs; this stub
     * first reloads the conversation list from RongIMClient, then notifies them.
     */
    @Override
    public void notifyDataSetChanged() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations = list;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        Conversation conversation = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(conversation.getConversationTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(conversation.getLatestMessage().getSearchableWord().get(0));
        return view;
    }
}
