/*
 * Lists nearby stores as rows showing a logo, a name and a distance. Tapping a row opens that
 * store's provider detail page. The adapter holds the caller's list, and setProviders swaps the
 * reference without redrawing, so the caller must notify the adapter before new data shows.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.manager.ActivityNavigator;

import java.util.List;

/**
 * 摇一摇列表适配器
 */
public class ShakeAdapter extends RecyclerView.Adapter<ShakeAdapter.ViewHolder> {

    List<ShakeProviderBean> providers;

    public ShakeAdapter(List<ShakeProviderBean> providers) {
        this.providers = providers;
    }

    public void setProviders(List<ShakeProviderBean> providers) {
        this.providers = providers;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShakeProviderBean provider = providers.get(position);
        // Empty fields set empty text, so a recycled row never keeps another store's name or
        // distance.
        if (!TextUtils.isEmpty(provider.storeName)) {
            holder.titleText.setText(provider.storeName);
        } else {
            holder.titleText.setText("");
        }
        if (!TextUtils.isEmpty(provider.distance)) {
            // The distance string is placed as given inside the sentence, so a distance of 3.5
            // reads 距您3.5公里.
            holder.descText.setText("距您" + provider.distance + "公里");
        } else {
            holder.descText.setText("");
        }
        // Both branches skip a missing iv_head, which findViewById returns as null. Otherwise, a
        // blank logo clears any pending load and shows the placeholder.
        if (!TextUtils.isEmpty(provider.storeLogo) && holder.headImage != null) {
            GlideLoader.loadWithPlaceholder(holder.headImage.getContext(), provider.storeLogo,
                    holder.headImage, R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);
        } else if (holder.headImage != null) {
            Glide.with(holder.headImage).clear(holder.headImage);
            holder.headImage.setImageResource(R.mipmap.ic_head_place_holder);
        }
        // The level badge is hidden on every row, whatever the store.
        holder.levelImage.setVisibility(View.GONE);

        holder.baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail url is built from the store's enterPriseId and opened with an empty
                // tag.
                ActivityNavigator.openWebUrl(holder.baseLayout.getContext(), WebUrls.providerDetailsUrl(provider.enterPriseId), "");
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shake, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseLayout;
        ImageView headImage;
        TextView titleText;
        ImageView levelImage;
        TextView descText;

        ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder. levelImage and baseLayout are used without
            // null checks, so item_shake must contain both ids.
            baseLayout = itemView.findViewById(R.id.ll_base_view);
            headImage = itemView.findViewById(R.id.iv_head);
            titleText = itemView.findViewById(R.id.tv_title);
            levelImage = itemView.findViewById(R.id.iv_level);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }

}
