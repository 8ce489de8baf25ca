/*
 * Shows a list of CollectResumeBean items, reusing the item_collect_resume row with the person's
 * real name as title, the job name as subtitle and the profile photo fetched through the app
 * component's image loader. The base adapter supplies the inherited list mData and calls the
 * create and bind methods for each row. A tap on a row opens the web page built by
 * WebUrls.enterpriseResumeDelUrl from that item's resume id.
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
import com.dorvatra.colors.bean.CollectResumeBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import org.jetbrains.annotations.NotNull;

public class CollectResumeAdapter extends BaseRecyclerViewAdapter<CollectResumeBean> {

    /**
     * One row type only, so every position reports 0.
     */
    @Override
    public int getBaseItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateBaseViewHolder only returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        CollectResumeBean resume = mData.get(position);
        viewHolder.nameView.setText(resume.getRealName());
        viewHolder.descView.setText(resume.getJobName());
        // The photo is requested again on each bind with the default image as placeholder, so a
        // recycled row does not keep another person's photo while the new one loads.
        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext())
                .imageLoader().loadImage(viewHolder.itemView.getContext(), ImageConfigImpl.builder()
                .url(resume.getProfilePhoto())
                .placeholder(R.mipmap.img_default)
                .imageView(viewHolder.imageView).build());
        // Reset on every bind so a recycled row opens the resume of its current item; the resume
        // id, not a row index, selects the page.
        viewHolder.itemView.setOnClickListener(v -> ActivityNavigator.openWebUrl(viewHolder.itemView.getContext(),
                WebUrls.enterpriseResumeDelUrl(resume.getResumeId()), "talent"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collect_resume, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the name, photo and description views once per inflated row so binding does not
     * search the layout each time.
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
