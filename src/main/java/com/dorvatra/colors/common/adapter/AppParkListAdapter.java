/*
 * Shows the app's list of parks, each row with a rounded thumbnail, the park name and an optional
 * VR icon. The RecyclerView counts rows with getItemCount, inflates them in onCreateViewHolder and
 * fills them in onBindViewHolder, all from the shared parkList. There are two separate tap
 * targets. The row opens the park detail screen by uuid, and the VR icon opens the park's vrUrl as
 * a web page.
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

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.bean.ParkListBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

/**
 * App端园区列表adapter
 */
public class AppParkListAdapter extends RecyclerView.Adapter<AppParkListAdapter.ViewHolder> {

    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    List<ParkListBean.ListPark> parkList;


    public AppParkListAdapter(List<ParkListBean.ListPark> parkList) {
        this.parkList = parkList;
    }

    /**
     * This only replaces the reference; the caller must notify the RecyclerView for the new list
     * to appear.
     */
    public void setParkList(List<ParkListBean.ListPark> parkList) {
        this.parkList = parkList;
    }

    @Override
    public int getItemCount() {
        return parkList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final ParkListBean.ListPark park = parkList.get(position);

        GlideLoader.loadRounded(holder.cover.getContext(), park.appThumbnail,
                holder.cover, R.drawable.bg_gary_r5, R.drawable.bg_tran_r5, ScreenUtils.dpToPx(5.0F));

        holder.title.setText(park.parkName);

        // The VR icon and its listener are live only when vrUrl is non-empty. Otherwise the branch
        // below hides the icon.
        if(!TextUtils.isEmpty(park.vrUrl)) {
            holder.vrIcon.setVisibility(View.VISIBLE);
            holder.vrIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openWebUrl(holder.vrIcon.getContext(), park.vrUrl, "");
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a park has VR. An invisible view also receives no taps, so a stale listener from
            // a recycled row cannot fire.
            holder.vrIcon.setVisibility(View.INVISIBLE);
        }

        // The row-level listener is set on every bind, replacing the previous one, so a tap always
        // uses the park now shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转园区详情
                ActivityNavigator.openParkDetail(holder.itemView.getContext(), park.uuid);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_park_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseView;
        ImageView cover;
        TextView title;
        ImageView vrIcon;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            baseView = itemView.findViewById(R.id.ll_base_view);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            vrIcon = itemView.findViewById(R.id.iv_park_vr);
        }
    }
}
