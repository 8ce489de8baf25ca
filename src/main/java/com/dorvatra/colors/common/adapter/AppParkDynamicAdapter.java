/*
 * Shows a list of park news items, one card per item with a cover image, title, publish date and
 * page-view count. The RecyclerView asks getItemCount for the row count, inflates each row in
 * onCreateViewHolder and fills it in onBindViewHolder. The list reference is shared by these
 * methods and can be swapped with setNewsList. Tapping a card builds a news-detail URL from the
 * item's uuid and opens it through ActivityNavigator.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.ParkDetailNewsBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

/**
 * 园区动态
 */
public class AppParkDynamicAdapter extends RecyclerView.Adapter<AppParkDynamicAdapter.ViewHolder> {

    /**
     * Backing list read directly by getItemCount and onBindViewHolder, so it must be non-null. An
     * empty list simply shows no rows.
     */
    List<ParkDetailNewsBean.ListNews> newsList;

    public AppParkDynamicAdapter(List<ParkDetailNewsBean.ListNews> newsLis) {
        this.newsList = newsLis;
    }

    /**
     * This only swaps the reference and does not notify the RecyclerView, so rows change only
     * after the caller triggers a refresh.
     */
    public void setNewsList(List<ParkDetailNewsBean.ListNews> newsList) {
        this.newsList = newsList;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ParkDetailNewsBean.ListNews newsBean = newsList.get(position);

        // The corner radius is 5 dp converted to pixels for the current screen, so corners look
        // the same at any density.
        GlideLoader.loadRounded(holder.cover.getContext(), newsBean.pictureUrl,
                holder.cover, R.drawable.bg_gary_r5, R.drawable.bg_tran_r5, ScreenUtils.dpToPx(5.0F));

        holder.title.setText(newsBean.title);
        holder.time.setText(newsBean.publishDate);
        holder.count.setText(newsBean.pageViews);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail URL is rebuilt from this row's uuid on each click, and the fixed tag
                // string is passed to the navigator unchanged.
                String detailUrl = WebUrls.newsDetailUrl(newsBean.uuid);
                ActivityNavigator.openWebUrl(holder.itemView.getContext(), detailUrl, "index_xwzxxq");
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_park_dynamic, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseView;
        ImageView cover;
        TextView title;
        TextView time;
        TextView count;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            baseView = itemView.findViewById(R.id.ll_base_view);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            count = itemView.findViewById(R.id.tv_count);
        }
    }
}
