/*
 * Binds news search results, held in the base adapter's mData, into rows. Each row shows an image,
 * a title, a summary, a colored column tag, the publish date and a view count. All rows share one
 * view type. Tapping a row opens the detail url built from the item's uuid through
 * ActivityNavigator.openWebUrl.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import org.jetbrains.annotations.NotNull;

/**
 * 资讯搜索列表
 */
public class SearchNewsAdapter extends BaseRecyclerViewAdapter<NewsBean> {
    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        NewsBean news = mData.get(position);
        holder.titleText.setText(news.getTitle());
        holder.contentText.setText(news.getSummary());
        holder.tagText.setText(news.getPortletName());
        String promulgationDate = news.getPromulgationDate();
        // Longer date strings are cut to their first 10 characters, so a 19-character value shows
        // only its first 10. Strings of 10 characters or fewer pass through unchanged.
        if (promulgationDate.length() > 10) {
            promulgationDate = promulgationDate.substring(0, 10);
        }
        holder.timeText.setText(promulgationDate);
        // Adding an empty string turns the count into text. Passing the int alone would make
        // setText treat it as a string resource id.
        holder.numText.setText(news.getViewNum() + "");
        //设置标签背景
        String portletCode = news.getPortletCode();
        // Four column codes get their own tag color. Any other code falls back to the same pink
        // background as zcjd.
        switch (portletCode) {
            case "zcjd":
                holder.tagText.setBackgroundResource(R.drawable.bg_pink_r9);
                break;
            case "hyzx":
                holder.tagText.setBackgroundResource(R.drawable.bg_orange_r9);
                break;
            case "znzz":
                holder.tagText.setBackgroundResource(R.drawable.bg_blue_r9);
                break;
            case "sytt":
                holder.tagText.setBackgroundResource(R.drawable.bg_purple_r9);
                break;
            default:
                holder.tagText.setBackgroundResource(R.drawable.bg_pink_r9);
                break;
        }
        // The cover image is loaded through the app component's image loader, with img_default
        // shown until it arrives.
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(),
                        ImageConfigImpl.builder().url(news.getPictureUrl()).placeholder(R.mipmap.img_default).imageView(holder.adImage).build());
        //跳转详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebUrl(holder.itemView.getContext(), WebUrls.infoNewsDetailUrl(news.getUuid()), "info");
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // Every row uses the single news layout, so one constant type is enough.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView adImage;
        TextView titleText;
        TextView contentText;
        TextView tagText;
        TextView timeText;
        TextView numText;

        ViewHolder(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.iv_ad);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            tagText = itemView.findViewById(R.id.tv_tag);
            timeText = itemView.findViewById(R.id.tv_time);
            numText = itemView.findViewById(R.id.tv_num);
        }
    }
}
