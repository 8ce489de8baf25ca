/*
 * Shows BannerBean ad images in a RecyclerView, loaded through the app component's image loader
 * with a photo placeholder, and opens each ad's URL when it is tapped. Data comes from the
 * constructor or from setBanners, and the list is kept by reference.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class IndexRenCaiAdAdapter extends RecyclerView.Adapter<IndexRenCaiAdAdapter.ViewHolder> {

    List<BannerBean> bannerList;

    public IndexRenCaiAdAdapter(List<BannerBean> data) {
        bannerList = data;
    }

    /**
     * Only the reference is swapped and nothing is notified, so the caller has to refresh the
     * adapter afterwards.
     */
    public void setBanners(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever the count is requested.
        return bannerList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext())
                .imageLoader()
                .loadImage(holder.itemView.getContext(), ImageConfigImpl
                        .builder()
                        .url(bannerList.get(i).getAdsImg())
                        .placeholder(R.mipmap.img_default_photo)
                        .imageView(holder.imageView)
                        .build());
        // The listener reads position i from whichever list is held at tap time, and the URL is
        // passed on exactly as stored.
        holder.itemView.setOnClickListener(view -> ActivityNavigator.openWebUrl(holder.itemView.getContext(), bannerList.get(i).getAdsUrl(), ""));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_rencai_ad, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_ad);
        }
    }
}
