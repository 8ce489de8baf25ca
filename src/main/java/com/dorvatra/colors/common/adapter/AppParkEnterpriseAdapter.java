/*
 * Lists the enterprises in a park, one row per bean with a rounded cover thumbnail, name and
 * details text. The RecyclerView sizes the list through getItemCount, inflates rows in
 * onCreateViewHolder and fills them in onBindViewHolder. Binding also decides per position whether
 * the separator gap shows and whether a VR icon appears. When the item has a VR URL, tapping that
 * icon opens it as a web page.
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
import com.dorvatra.colors.bean.ParkDetailEnterpriseBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class AppParkEnterpriseAdapter extends RecyclerView.Adapter<AppParkEnterpriseAdapter.ViewHolder> {

    /**
     * Backing list read on every count and bind, so it must be non-null. setEnterpriseList
     * replaces it without notifying the view.
     */
    List<ParkDetailEnterpriseBean> enterpriseList;

    public AppParkEnterpriseAdapter(List<ParkDetailEnterpriseBean> enterpriseList) {
        this.enterpriseList = enterpriseList;
    }

    public void setEnterpriseList(List<ParkDetailEnterpriseBean> enterpriseList) {
        this.enterpriseList = enterpriseList;
    }

    @Override
    public int getItemCount() {
        return enterpriseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ParkDetailEnterpriseBean item = enterpriseList.get(position);

        // The gap is a separator, so only the last row drops it. For example, with 3 items,
        // positions 0 and 1 show the gap and position 2 hides it. Both branches set visibility
        // because a recycled row may arrive with either state.
        if(position == enterpriseList.size()-1) {
            holder.gapView.setVisibility(View.GONE);
        } else {
            holder.gapView.setVisibility(View.VISIBLE);
        }

        // The icon's listener is set only when vrUrl is non-empty. When vrUrl is empty the icon is
        // GONE, so a listener left over from an earlier binding cannot be tapped.
        if(!TextUtils.isEmpty(item.vrUrl)) {
            holder.vrIcon.setVisibility(View.VISIBLE);
            holder.vrIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openWebUrl(holder.vrIcon.getContext(), item.vrUrl, "");
                }
            });
        } else {
            holder.vrIcon.setVisibility(View.GONE);
        }

        GlideLoader.loadRounded(holder.cover.getContext(), item.thumbnail,
                holder.cover, R.drawable.bg_gary_r5, R.drawable.bg_tran_r5, ScreenUtils.dpToPx(5.0F));

        holder.title.setText(item.enterpriseName);
        holder.desc.setText(item.details);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_park_enterprise, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseView;
        ImageView cover;
        TextView title;
        TextView desc;
        ImageView vrIcon;
        View gapView;

        /**
         * Views are looked up once per holder and reused across every bind of that row.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            baseView = itemView.findViewById(R.id.ll_base_view);
            cover = itemView.findViewById(R.id.iv_cover);
            vrIcon = itemView.findViewById(R.id.iv_park_vr);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            gapView = itemView.findViewById(R.id.v_gap);
        }
    }
}
