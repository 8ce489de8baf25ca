/*
 * Lays out IndexNewsInfoBean entries in a grid, opening a news detail page when one is tapped. The
 * first two entries use one card layout side by side, and every later entry uses a second layout
 * at full width. getItemViewType chooses the layout by position alone, onCreateViewHolder inflates
 * it, and onBindViewHolder sizes each card through GridLayoutManager params before filling in the
 * title, the date part of the publish date and a rounded image. setData replaces the list and
 * refreshes every row.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexNewsInformationAdapter  extends RecyclerView.Adapter<IndexNewsInformationAdapter.ViewHolder> {

    private List<IndexNewsInfoBean> infoList;

    public IndexNewsInformationAdapter(List<IndexNewsInfoBean> data) {
        infoList = data;
    }

    /**
     * The whole list is replaced and a full refresh is requested. Passing null gives a count of 0,
     * because getItemCount checks for null.
     */
    public void setData(List<IndexNewsInfoBean> nonNullData) {
        infoList = nonNullData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infoList != null ? infoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on position: positions 0 and 1 get type 1 and every other
        // position gets type 2, whatever the data holds.
        if (position == 0 || position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_news_info_1, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_news_info_2, parent, false);
        }
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // Worked example: on a 1080 px wide screen at density 3, 10dp is 30 px, so screenWidth is
        // 1050. Each of the first two cards is then 1050/2 - 30 = 495 px wide, and integer
        // division drops any odd pixel.
        int screenWidth = ScreenUtils.getScreenWidth()-ScreenUtils.dpToPx(10.0F);
        if(i==0){
            int width =  screenWidth/2 - ScreenUtils.dpToPx(10.0F);
            // The cast needs the RecyclerView to use a GridLayoutManager and layoutHolder to be
            // the item's root view. Otherwise the params are of another type and the cast throws
            // ClassCastException. The 5dp margin goes on each card's inner side.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)holder.layoutHolder.getLayoutParams();
            lp.setMargins(0,ScreenUtils.dpToPx(5.0F),ScreenUtils.dpToPx(5.0F),0);
            lp.width = width;
            holder.layoutHolder.setLayoutParams(lp);
        }else if(i==1){
            int width =  screenWidth/2 - ScreenUtils.dpToPx(10.0F);
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)holder.layoutHolder.getLayoutParams();
            lp.setMargins(ScreenUtils.dpToPx(5.0F),ScreenUtils.dpToPx(5.0F),0,0);
            lp.width = width;
            holder.layoutHolder.setLayoutParams(lp);
        }else{
            // Margins and width are set in every branch, so a recycled holder never keeps a width
            // left over from an earlier position.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)holder.layoutHolder.getLayoutParams();
            lp.setMargins(0,ScreenUtils.dpToPx(5.0F),0,0);
            // Later rows span the full width.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.layoutHolder.setLayoutParams(lp);
        }

        final IndexNewsInfoBean info = infoList.get(i);
        holder.titleView.setText(info.getTitle());

        String date = "";
        try {
            // Only the text before the first space is kept, so a date-time string shows just its
            // date part, and a value with no space is shown whole. Any exception is printed and
            // the date stays empty.
            if (!TextUtils.isEmpty(info.getPublishDate())) {
                date = info.getPublishDate().split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.timeView.setText(date);

        // The image is loaded without an emptiness check, and the same grey drawable serves as
        // both placeholder and error image.
        GlideLoader.loadRounded(holder.imageView.getContext(), info.getPictureUrl(), holder.imageView,
                R.drawable.bg_gary_r5, R.drawable.bg_gary_r5,
                ScreenUtils.dpToPx(5.0F));


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The detail URL comes from the bean's uuid field and is opened with the
                // "index_xwzxxq" tag.
                ActivityNavigator.openWebUrl(holder.layoutHolder.getContext(),
                        WebUrls.newsDetailUrl(info.uuid),
                        "index_xwzxxq");
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutHolder;
        ImageView imageView;
        TextView titleView;
        TextView timeView;

        ViewHolder(View view) {
            super(view);
            layoutHolder = view.findViewById(R.id.ll_index_activity_holder);
            imageView = view.findViewById(R.id.iv_content);
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
        }
    }
}
