/*
 * Fills BaseQuickAdapter rows with DockListBean items, showing a centre-cropped image, title,
 * organisation, a two-level classification, service type and price per unit, and opens a service
 * details web page on tap. The base class inflates item_index_docking and calls convert for each
 * item. getData supplies the list size that decides whether a row's divider shows.
 */
package com.dorvatra.colors.common.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.IndexDockingBean;
import com.dorvatra.colors.manager.ActivityNavigator;

import java.util.List;


public class IndexDockingAdapter extends BaseQuickAdapter<IndexDockingBean.DockListBean, BaseViewHolder> {
    public IndexDockingAdapter(@Nullable @org.jetbrains.annotations.Nullable List<IndexDockingBean.DockListBean> data) {
        super(R.layout.item_index_docking, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexDockingBean.DockListBean item) {
        Glide.with(getContext())
                .load(item.getMainPhotoUrl())
                .centerCrop()
                .placeholder(R.mipmap.ic_launchers)
                .into((ImageView) holder.getView(R.id.iv_ad));
        // The two classification labels are joined with "-", and the price is money "/" unit, so
        // money 100 with unit "hour" shows "￥100/hour". The divider is hidden only on the last
        // row, so with 5 items only position 4 hides it.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_company, item.getOrgName())
                .setText(R.id.tv_area,  "行业领域：" + item.getClassifyLabel1()+"-"+item.getClassifyLabel2())
                .setText(R.id.tv_service_type, "服务类型：" + item.getType())//服务类型
                .setText(R.id.tv_price, "￥" + item.getMoney() + "/" + item.getChargeUnit())
                .setGone(R.id.item_docking_divider, holder.getAdapterPosition() == (getData().size() - 1));
        holder.itemView.setOnClickListener(v -> {
            // The detail URL is a fixed prefix with the item id appended, and it is opened with
            // the "resources" tag.
            String webUrl =  "<resources>#/serviceDetails/" + item.getId();
            ActivityNavigator.openWebUrl(v.getContext(), webUrl, "resources");
        });

    }
}
