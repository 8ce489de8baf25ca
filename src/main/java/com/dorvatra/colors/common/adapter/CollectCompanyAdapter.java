/*
 * Shows saved companies in a one-layout list built on BaseRecyclerViewAdapter, which owns mData
 * and calls the three base hooks. Each row shows the company name, its business text and a logo
 * loaded through the app component's image loader. A tap opens the company's detail web page.
 * Every lookup goes through the row view's context, so the adapter keeps no Context.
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
import com.dorvatra.colors.bean.CollectCompanyBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import org.jetbrains.annotations.NotNull;

public class CollectCompanyAdapter extends BaseRecyclerViewAdapter<CollectCompanyBean> {

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder hold = (ViewHolder) holder;
        CollectCompanyBean data = mData.get(position);

        hold.nameView.setText(data.getCompanyName());
        hold.descView.setText(data.getBusiness());
        // The logo load goes through the image loader taken from the app component for this
        // context. The default image shows as a placeholder while the URL loads.
        ArmsUtils.obtainAppComponentFromContext(hold.itemView.getContext()).imageLoader().loadImage(hold.itemView.getContext(), ImageConfigImpl.builder().url(data.getCompanyLogo()).placeholder(R.mipmap.img_default).imageView(hold.logoView).build());

        // The detail address comes from WebUrls.entDetailUrl given the company id, and the literal
        // talent is passed as the last argument to openWebUrl.
        hold.itemView.setOnClickListener(v -> ActivityNavigator.openWebUrl(hold.itemView.getContext(), WebUrls.entDetailUrl(data.getCompanyId()), "talent"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_company, parent, false);
        return new CollectCompanyAdapter.ViewHolder(contentView);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // There is only one layout, so every row is type 0.
        return 0;
    }

    /**
     * Caches the three row views found in item_collect_company.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView logoView;
        TextView descView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.logoView = itemView.findViewById(R.id.iv_image);
            this.descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
