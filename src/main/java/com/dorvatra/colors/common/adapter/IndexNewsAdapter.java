/*
 * Shows NewsBean items as rows with a title, a tag holding the portlet name, a view count and an
 * image, and opens the news detail page on tap. The tag's background colour is chosen from the
 * portlet code. onCreateViewHolder inflates item_index_news, and onBindViewHolder fills every view
 * for the position. setNews can swap the list reference.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class IndexNewsAdapter extends RecyclerView.Adapter<IndexNewsAdapter.ViewHolder> {

    List<NewsBean> newsList;

    public IndexNewsAdapter(List<NewsBean> data) {
        newsList = data;
    }

    /**
     * Only the reference is replaced and nothing is notified here, so the caller must refresh the
     * adapter for the new list to show.
     */
    public void setNews(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        final NewsBean news = newsList.get(i);
        holder.titleView.setText(news.getTitle());
        holder.tagView.setText(news.getPortletName());
        // Concatenating with "" turns the view count into text before it is set on the TextView.
        holder.numView.setText("" + news.getViewNum());

        // getPortletCode must not return null, because a switch on a null String throws
        // NullPointerException. Every branch sets a background, so a recycled tag never keeps the
        // previous item's colour. Any unknown code falls through to default, which uses the same
        // pink background as the first case.
        switch (news.getPortletCode()) {
            case "zcjd":
                holder.tagView.setBackgroundResource(R.drawable.bg_pink_r9);
                break;
            case "hyzx":
                holder.tagView.setBackgroundResource(R.drawable.bg_orange_r9);
                break;
            case "znzz":
                holder.tagView.setBackgroundResource(R.drawable.bg_blue_r9);
                break;
            case "hyhd":
                holder.tagView.setBackgroundResource(R.drawable.bg_blue_62);
                break;
            default:
                holder.tagView.setBackgroundResource(R.drawable.bg_pink_r9);
                break;
        }

        // The app picture URL is used when it is non-null and non-empty. Otherwise pictureUrl is
        // used, so an empty app URL falls back to pictureUrl.
        if (newsList.get(i).getAppPictureUrl() != null && !newsList.get(i).getAppPictureUrl().isEmpty()) {
            ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext())
                    .imageLoader()
                    .loadImage(holder.itemView.getContext(), ImageConfigImpl
                            .builder()
                            .url(newsList.get(i).getAppPictureUrl())
                            .placeholder(R.mipmap.img_default)
                            .imageView(holder.imageView)
                            .build());
        } else {
            ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext())
                    .imageLoader()
                    .loadImage(holder.itemView.getContext(), ImageConfigImpl
                            .builder()
                            .url(newsList.get(i).getPictureUrl())
                            .placeholder(R.mipmap.img_default)
                            .imageView(holder.imageView)
                            .build());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // news is captured at bind time, so the detail page opens with the uuid of the
                // item shown in this holder.
                ActivityNavigator.openWebUrl(holder.itemView.getContext(), WebUrls.infoNewsDetailUrl(news.getUuid()), "info");
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_news, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView tagView;
        TextView numView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_ad);
            titleView = view.findViewById(R.id.tv_title);
            tagView = view.findViewById(R.id.tv_tag);
            numView = view.findViewById(R.id.tv_num);
        }
    }
}
