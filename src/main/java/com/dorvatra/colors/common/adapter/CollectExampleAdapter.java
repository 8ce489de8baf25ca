/*
 * Shows saved exhibitor entries in a one-layout list built on BaseRecyclerViewAdapter, which owns
 * mData and calls the base hooks. Each row shows the organisation name, a browse-count label and a
 * logo from the app component's image loader. A tap opens the exhibitor's web page. The row view's
 * context serves every lookup, so no Context is stored.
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
import com.dorvatra.colors.bean.CollectExamplePageBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import org.jetbrains.annotations.NotNull;

public class CollectExampleAdapter extends BaseRecyclerViewAdapter<CollectExamplePageBean.CollectExampleBean> {


    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder hold = (ViewHolder) holder;
        CollectExamplePageBean.CollectExampleBean data = mData.get(position);

        hold.nameView.setText(data.getOrgName());
        // With a browse count of 35 the label reads 企业浏览量：35.
        hold.countView.setText("企业浏览量："+data.getBrowseCount());
        // The logo goes through the app component's image loader, with the default image as a
        // placeholder until the URL loads.
        ArmsUtils.obtainAppComponentFromContext(hold.itemView.getContext()).imageLoader().loadImage(hold.itemView.getContext(), ImageConfigImpl.builder().url(data.getLogo()).placeholder(R.mipmap.img_default).imageView(hold.logoView).build());

        // The page address needs two ids, the enterprise id and the exhibitors id, both passed to
        // WebUrls.exhibitionCompanyUrl. The literal hall is the last argument to openWebUrl.
        hold.itemView.setOnClickListener(v -> ActivityNavigator.openWebUrl(hold.itemView.getContext(), WebUrls.exhibitionCompanyUrl(data.getConEnterpriseId(), data.getExhibitorsId()), "hall"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_example, parent, false);
        return new CollectExampleAdapter.ViewHolder(contentView);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // There is only one layout, so every row is type 0.
        return 0;
    }

    /**
     * countView is bound to the tv_desc id in item_collect_example, the id that holds the
     * browse-count label.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView logoView;
        TextView countView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.logoView = itemView.findViewById(R.id.iv_image);
            this.countView= itemView.findViewById(R.id.tv_desc);
        }
    }
}
