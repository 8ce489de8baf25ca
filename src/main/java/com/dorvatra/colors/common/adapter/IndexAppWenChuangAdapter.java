/*
 * Binds a list of WenChuangBean items into two-column cards that show a rounded image, name, store
 * name and price, and opens a goods detail web page when a card is tapped. onCreateViewHolder
 * inflates one item layout, and ViewHolder caches its views. onBindViewHolder then sets the card's
 * margins by column, fills the views and attaches the click listener. The list is kept by
 * reference and only read here, and getItemCount treats a null list as empty.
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
import com.dorvatra.colors.bean.WenChuangBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexAppWenChuangAdapter extends RecyclerView.Adapter<IndexAppWenChuangAdapter.ViewHolder> {

    private List<WenChuangBean> wenChuangList;

    public IndexAppWenChuangAdapter(List<WenChuangBean> data) {
        wenChuangList = data;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        RecyclerView.LayoutParams holderLayoutParams = (RecyclerView.LayoutParams) holder.layoutHolder.getLayoutParams();

        // 计算是否需要设置左右边距
        int spanCount = 2; // 在此处替换为实际的列数
        // The column comes from the position with two columns assumed: position 4 gives column 0,
        // which gets a 5dp right margin, and position 5 gives column 1, which gets a 5dp left
        // margin, so each pair has a 10dp gap between them. The params object is changed in place
        // and is not passed back through setLayoutParams.
        int column = position % spanCount; // 当前项目的列号

        // 根据列的位置设置左右边距
        if (column == 0) {
            // 左列设置右边距
            holderLayoutParams.setMargins(0, 0, ScreenUtils.dpToPx(5.0F), 0);
        } else if (column == 1) {
            // 右列设置左边距
            holderLayoutParams.setMargins(ScreenUtils.dpToPx(5.0F), 0, 0, 0);
        }

        WenChuangBean bean = wenChuangList.get(position);

        // With no image URL, any pending Glide request on the view is cleared first so a recycled
        // holder cannot later receive the previous item's image, and then the grey placeholder is
        // set.
        if (!TextUtils.isEmpty(bean.imgUrl)) {
            GlideLoader.loadRounded(holder.imageView.getContext(), bean.imgUrl, holder.imageView,
                    R.drawable.bg_gary_r5, R.drawable.bg_gary_r5,
                    ScreenUtils.dpToPx(5.0F));
        } else {
            Glide.with(holder.imageView).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.bg_gary_r5);
        }

        // Each text is reset to empty when its value is missing, because holders are recycled and
        // would otherwise keep the previous item's text.
        if (!TextUtils.isEmpty(bean.name)) {
            holder.titleView.setText(bean.name);
        } else {
            holder.titleView.setText("");
        }

        if (!TextUtils.isEmpty(bean.storeName)) {
            holder.descView.setText(bean.storeName);
        } else {
            holder.descView.setText("");
        }

        if (!TextUtils.isEmpty(bean.minPrice)) {
            // The price string is shown as given after a currency sign, so "12.5" becomes "¥12.5",
            // with no number formatting.
            holder.priceView.setText("¥" + bean.minPrice);
        } else {
            holder.priceView.setText("");
        }

        holder.layoutHolder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // bean is captured from this bind, so a tap opens the uuid of the item most
                // recently bound to this holder.
                String webUrl = WebUrls.goodsDetailsUrl(bean.uuid);
                ActivityNavigator.openWebUrl(holder.layoutHolder.getContext(), webUrl, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return wenChuangList != null ? wenChuangList.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_app_wen_chuang, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutHolder;
        ImageView imageView;
        TextView titleView;
        TextView descView;
        TextView priceView;

        ViewHolder(View view) {
            super(view);
            layoutHolder = view.findViewById(R.id.ll_find_model_holder);
            imageView = view.findViewById(R.id.iv_content);
            titleView = view.findViewById(R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);
            priceView = view.findViewById(R.id.tv_price);
        }
    }
}
