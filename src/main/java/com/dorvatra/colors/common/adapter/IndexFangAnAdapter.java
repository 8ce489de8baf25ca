/*
 * Lists FangAnBean entries as a thumbnail with a title and opens an industry solution page built
 * from the entry's uuid when one is tapped. Thumbnails load through the app component's image
 * loader with a default placeholder. onCreateViewHolder inflates item_index_fang_an, and its
 * ViewHolder caches the two views that onBindViewHolder fills. The constructor's list is the only
 * data source and there is no setter, so new data needs a new adapter or changes to the same list
 * object.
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
import com.dorvatra.colors.bean.FangAnBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class IndexFangAnAdapter extends RecyclerView.Adapter<IndexFangAnAdapter.ViewHolder> {

    List<FangAnBean> fangAnList;

    public IndexFangAnAdapter(List<FangAnBean> data) {
        fangAnList = data;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // The bean is read once and captured by the click listener, so a tap uses the entry bound
        // here rather than reading the list again.
        FangAnBean fangAnBean = fangAnList.get(i);

        holder.titleView.setText(fangAnBean.getName());

        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext())
                .imageLoader()
                .loadImage(holder.itemView.getContext(), ImageConfigImpl
                        .builder()
                        .url(fangAnBean.getThumb())
                        .placeholder(R.mipmap.img_default)
                        .imageView(holder.imageView)
                        .build());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebUrl(holder.itemView.getContext(), WebUrls.industrySolutionUrl(fangAnBean.getUuid()), "info");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and every entry is counted as one row.
        return fangAnList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_fang_an, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        TextView titleView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            titleView = view.findViewById(R.id.tv_title);
        }
    }
}
