/*
 * Lists message rows showing a date, an addressee and the message content. Each text view is
 * filled directly from the matching field of the bound message. The adapter holds the caller's
 * list, and setMessages swaps it without notifying, so a caller has to request a refresh itself.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.MessageBean;

import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {

    /**
     * Must be non-null whenever the RecyclerView asks for a count or a row.
     */
    List<MessageBean.MessageList> messages;

    public NotifyAdapter(List<MessageBean.MessageList> messages) {
        this.messages = messages;
    }

    /**
     * Only replaces the reference. Rows already drawn stay as they are until notifyDataSetChanged
     * or a similar call is made.
     */
    public void setMessages(List<MessageBean.MessageList> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageBean.MessageList message = messages.get(position);
        // An empty field clears its text view, so a reused row shows nothing of the previous one.
        if (!TextUtils.isEmpty(message.createDate)) {
            holder.timeText.setText(message.createDate);
        } else {
            holder.timeText.setText("");
        }
        if (!TextUtils.isEmpty(message.addressee)) {
            holder.titleText.setText(message.addressee);
        } else {
            holder.titleText.setText("");
        }
        if (!TextUtils.isEmpty(message.msgContent)) {
            holder.descText.setText(message.msgContent);
        } else {
            holder.descText.setText("");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView titleText;
        TextView descText;


        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here, so binding does not search the row each
            // time.
            timeText = itemView.findViewById(R.id.tv_time);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
