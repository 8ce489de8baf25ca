/*
 * Shows a list of CollectPostBean items, each row inflated from item_collect_resume with the job
 * name as title, the company name as subtitle and the company logo fetched through the app
 * component's image loader. The base adapter supplies the inherited data list mData and calls
 * onCreateBaseViewHolder and then onBindBaseViewHolder for each row. A tap on a row opens the job
 * detail web page built from that item's id.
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
import com.dorvatra.colors.bean.CollectPostBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import org.jetbrains.annotations.NotNull;

public class CollectPostAdapter extends BaseRecyclerViewAdapter<CollectPostBean> {

    /**
     * There is only one row type, so every position reports 0 and all holders come from the same
     * layout.
     */
    @Override
    public int getBaseItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateBaseViewHolder only ever returns this class's own
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        CollectPostBean post = mData.get(position);
        viewHolder.nameView.setText(post.getJobName());
        viewHolder.descView.setText(post.getCompanyName());
        // A new image request is made on every bind, with the default image as placeholder while
        // the logo loads, so a recycled row does not keep showing the previous company's logo.
        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext())
                .imageLoader().loadImage(viewHolder.itemView.getContext(), ImageConfigImpl.builder()
                .url(post.getCompanyLogo())
                .placeholder(R.mipmap.img_default)
                .imageView(viewHolder.imageView).build());
        // The listener is replaced on every bind, so a recycled row opens the page for the item it
        // now shows, not the one it showed before.
        viewHolder.itemView.setOnClickListener(v -> ActivityNavigator.openWebUrl(viewHolder.itemView.getContext(), WebUrls.jobDetailUrl(post.getId()), "talent"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collect_resume, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView imageView;
        TextView descView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_image);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
