/*
 * Binds store entries into BaseQuickAdapter rows, showing a logo, store name, a rating percentage,
 * an order count and three evaluation scores, and opens a shop details web page when a row is
 * tapped. The base class inflates item_index_mall and calls convert for each item.
 */
package com.dorvatra.colors.common.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.IndexMallBean;
import com.dorvatra.colors.manager.ActivityNavigator;

import java.util.List;


public class IndexMallAdapter extends BaseQuickAdapter<IndexMallBean.MallListBean, BaseViewHolder> {

    public IndexMallAdapter(@Nullable @org.jetbrains.annotations.Nullable List<IndexMallBean.MallListBean> data) {
        super(R.layout.item_index_mall, data);


    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void convert(BaseViewHolder holder, IndexMallBean.MallListBean item) {
        Glide.with(getContext())
                .load(item.getPhotoName())
                .placeholder(R.mipmap.ic_launchers)
                .into((ImageView) holder.getView(R.id.item_mall_icon));
        // The rating is shown with a fixed label and a trailing "%", so 95 shows as the label
        // followed by "95%". Concatenating with "" turns each score into text before it is set.
        holder.setText(R.id.item_mall_name, item.getStoreName())
                .setText(R.id.item_mall_rate, "好评率 " + item.getGoodsPoint() + "%")
                .setText(R.id.item_mall_sold_number, item.getOrderNum() + "笔")
                .setText(R.id.item_mall_description, "" + item.getDescriptionEvaluate())
                .setText(R.id.item_mall_service, "" + item.getServiceEvaluate())
                .setText(R.id.item_mall_speed, "" + item.getShipEvaluate());

        holder.itemView.setOnClickListener(v -> {
            // The shop URL is a fixed prefix with the store id appended, and it is opened with the
            // "resources" tag.
            String webUrl = "<eshop>#/shopDetails/" + item.getId();
            ActivityNavigator.openWebUrl(v.getContext(), webUrl, "resources");
        });

    }
}
