/*
 * Binds goods entries into rows showing an image, a name, a store and a price. A tapped entry is
 * handed back to the owning ModelGoodsListActivity through finishWithGoods. The list is the
 * caller's own, kept by reference in a public field, so the caller must notify the adapter after
 * changing it. Row views are found by ButterKnife in the holder constructor.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.bean.GoodsListPack;
import com.dorvatra.colors.common.activity.ModelGoodsListActivity;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    public List<GoodsListPack.GoodsList> goodsList;
    public ModelGoodsListActivity activity;

    public GoodsListAdapter(ModelGoodsListActivity activity, List<GoodsListPack.GoodsList> goodsList) {
        this.goodsList = goodsList;
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(@NonNull GoodsListAdapter.ViewHolder holder, int position) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.v_base_holder.getLayoutParams();
        // Even and odd positions get mirrored side padding. Position 4 gives pos 0, which is 15dp
        // left and 7dp right; position 3 gives pos 1, which is 7dp left and 15dp right.
        int pos = position % 2;
        if (pos == 0) {
            holder.v_base_holder.setPadding(ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(7.0F), 0);
        } else if (pos == 1) {
            holder.v_base_holder.setPadding(ScreenUtils.dpToPx(7.0F), 0, ScreenUtils.dpToPx(15.0F), 0);
        }
        GoodsListPack.GoodsList goods = goodsList.get(position);
        // Empty fields are reset, so the view keeps nothing that an earlier bind of this holder put
        // there.
        if (!TextUtils.isEmpty(goods.imgUrl)) {
            GlideLoader.loadRounded(holder.iv_search_p_logo.getContext()
                    , goods.imgUrl
                    , holder.iv_search_p_logo
                    , R.drawable.bg_gary_r5
                    , R.drawable.bg_gary_r5,ScreenUtils.dpToPx(5.0F)
                    );
        } else {
            // Cancels any pending load on this view before setting the placeholder, so an image
            // requested for an earlier item cannot land later.
            Glide.with(holder.iv_search_p_logo).clear(holder.iv_search_p_logo);
            holder.iv_search_p_logo.setImageResource(R.drawable.bg_gary_r5);
        }

        if (!TextUtils.isEmpty(goods.goodsName)) {

            holder.tv_search_p_title.setText(goods.goodsName);
        } else {
            holder.tv_search_p_title.setText("");
        }
        if (!TextUtils.isEmpty(goods.storeName)) {

            holder.tv_search_p_sub_title.setText(goods.storeName);
        } else {
            holder.tv_search_p_sub_title.setText("");
        }
        if (!TextUtils.isEmpty(goods.goodsPrice)) {

            // The price is shown with a yuan sign in front, e.g. "12.50" becomes "¥12.50".
            holder.tv_search_p_desc.setText("¥" + goods.goodsPrice);
        } else {
            holder.tv_search_p_desc.setText("");
        }
        holder.v_base_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the entry captured at bind time, which is the one this row shows.
                activity.finishWithGoods(goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        // goodsList must not be null; the constructor does not check it.
        return goodsList.size();
    }

    @NonNull
    @Override
    public GoodsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_search_p_logo)
        ImageView iv_search_p_logo;
        @BindView(R.id.v_base_holder)
        View v_base_holder;

        @BindView(R.id.tv_search_p_title)
        TextView tv_search_p_title;
        @BindView(R.id.tv_search_p_sub_title)
        TextView tv_search_p_sub_title;
        @BindView(R.id.tv_search_p_desc)
        TextView tv_search_p_desc;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated view binding; a required view
            // missing from the layout throws here.
            ButterKnife.bind(this, view);
        }
    }
}
