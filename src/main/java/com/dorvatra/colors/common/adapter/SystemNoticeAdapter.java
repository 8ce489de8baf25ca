/*
 * Binds system notice items to a single row layout, filling the time, the HTML-formatted message
 * and the app name from each bean in the inherited mData list. The logo is picked from the app id
 * and the category label from the message type, and each has a fallback for unknown values.
 */
package com.dorvatra.colors.common.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.SystemNoticeBean;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;

import org.jetbrains.annotations.NotNull;

public class SystemNoticeAdapter extends BaseRecyclerViewAdapter<SystemNoticeBean> {


    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SystemNoticeBean bean = mData.get(position);

        viewHolder.timeText.setText(bean.getCreateTime());
        // Html.fromHtml turns the content's markup into styled text instead of showing the raw
        // tags.
        viewHolder.msgText.setText(Html.fromHtml(bean.getContent()));
        viewHolder.nameText.setText(bean.getAppName());
        // A switch on a String throws NullPointerException when appId is null; unknown ids get the
        // default head image, the same one mpq uses.
        switch (bean.getAppId()) {
            case "job":
                viewHolder.logoImage.setImageResource(R.mipmap.ic_news_zzrc);
                break;
            case "mice":
                viewHolder.logoImage.setImageResource(R.mipmap.ic_news_wszt);
                break;
            case "mpq":
                viewHolder.logoImage.setImageResource(R.mipmap.img_default_head);
                break;
            case "shop":
                viewHolder.logoImage.setImageResource(R.mipmap.ic_news_zzsc);
                break;
            case "resource":
                viewHolder.logoImage.setImageResource(R.mipmap.ic_news_bsdt);
                break;
            default:
                viewHolder.logoImage.setImageResource(R.mipmap.img_default_head);
                break;
        }
        // Unknown types get the same label as SYSTEM; as the last case, default needs no break.
        switch (bean.getType()){
            case"SYSTEM":
                viewHolder.orderText.setText("业务消息");

                break;
            case "SUBSCRIBE":
                viewHolder.orderText.setText("订阅消息");

                break;
            case "TRADE":
                viewHolder.orderText.setText("交易消息");
                break;
           default:
               viewHolder.orderText.setText("业务消息");

        }

    }

    @Override
    public int getBaseItemViewType(int position) {
        // Always 0, so every row shares the one layout from onCreateBaseViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_notice, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static holder that looks up its five views once, when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView msgText;
        TextView nameText;
        TextView orderText;
        ImageView logoImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            orderText = itemView.findViewById(R.id.tv_order);
            msgText = itemView.findViewById(R.id.tv_msg);
            logoImage = itemView.findViewById(R.id.iv_logo);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Set through setListener; NoticeClickListener reports an item by its position.
     */
    NoticeClickListener listener;

    public void setListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    public interface NoticeClickListener {
        void onItemClick(int position);
    }
}
