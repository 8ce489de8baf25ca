/*
 * Shows banner ads as rounded, center-cropped images built in code. Tapping an ad opens its link
 * in the web screen, with an empty string passed as the share source. Each holder is a single
 * image view, so holder.imageView is the view that Glide loads into.
 */
package com.dorvatra.colors.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class HomeAdvertisingAdapter extends BannerAdapter<BannerBean, BannerImageHolder> {

    public HomeAdvertisingAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.imageView.getContext())
                .load(data.getAdsImg())
                .centerCrop()
                .into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the ad up again with getData(position) at tap time instead of using the
                // data argument bound here.
                ActivityNavigator.openWebUrl(holder.imageView.getContext(), getData(position).getAdsUrl(),"");
            }
        });
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        // The corners are set in code because no layout file is inflated for banner pages.
        imageView.setCornerRadius(14);
        // Fills the banner page in both directions, and the image is cropped to fit.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }
}
