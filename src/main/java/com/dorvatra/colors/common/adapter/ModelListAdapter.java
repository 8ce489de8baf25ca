/*
 * Shows a list of model entries, each with an image, a free or paid label, a title, a creator
 * avatar and the creator name. A tapped entry is handed back to the owning ModelGoodsListActivity.
 * The adapter keeps the caller's list itself, not a copy, so its count and rows follow that list.
 * Each row's views live in ViewHolder, whose fields are filled through the view binding when the
 * holder is built.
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
import com.dorvatra.colors.bean.ModelListPack;
import com.dorvatra.colors.common.activity.ModelGoodsListActivity;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

/**
 * 模型列表
 */

public class ModelListAdapter extends RecyclerView.Adapter<ModelListAdapter.ViewHolder> {

    /**
     * This list is read on every bind and every count query, so it must be non-null. Each entry
     * needs a non-null likeInfo, because binding reads its fields directly.
     */
    public List<ModelListPack.ModelList> models;
    public ModelGoodsListActivity activity;

    public ModelListAdapter(ModelGoodsListActivity activity, List<ModelListPack.ModelList> models) {
        this.models = models;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LinearLayout.LayoutParams baseHolderParams = (LinearLayout.LayoutParams) holder.v_base_holder.getLayoutParams();
        // Even and odd positions get mirrored horizontal padding. Position 4 gives index 0, with
        // 15dp on the left and 7dp on the right. Position 5 gives index 1, with 7dp on the left
        // and 15dp on the right.
        int index = position % 2;
        switch (index) {
            case 0://第一个
                holder.v_base_holder.setPadding(ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(7.0F), 0);
                break;
            case 1://第二个
                holder.v_base_holder.setPadding(ScreenUtils.dpToPx(7.0F), 0, ScreenUtils.dpToPx(15.0F), 0);
                break;
        }
        ModelListPack.ModelList model = models.get(position);
        // Only the exact attribute FREE shows the free label. Any other value, including null,
        // shows the paid label.
        if (TextUtils.equals("FREE", model.likeInfo.attribute)) {
            holder.tv_pay.setText("免费");
        } else {
            holder.tv_pay.setText("付费");
        }
        // A blank URL skips the load and shows the placeholder instead.
        if (!TextUtils.isEmpty(model.likeInfo.imgUrl)) {
            GlideLoader.loadRounded(holder.iv_search_p_logo.getContext(), model.likeInfo.imgUrl, holder.iv_search_p_logo, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        } else {
            Glide.with(holder.iv_search_p_logo).clear(holder.iv_search_p_logo);
            holder.iv_search_p_logo.setImageResource(R.drawable.bg_gary_r5);
        }
        // An empty name sets an empty string, so a recycled row does not keep the previous entry's
        // title.
        if (!TextUtils.isEmpty(model.likeInfo.modelName)) {
            holder.tv_search_p_title.setText(model.likeInfo.modelName);
        } else {
            holder.tv_search_p_title.setText("");
        }
        if (!TextUtils.isEmpty(model.likeInfo.creatorUrl)) {
            // The creator avatar uses a 50dp corner radius and its own placeholder, unlike the 5dp
            // radius used for the model image.
            GlideLoader.loadRounded(holder.iv_search_p_head.getContext(), model.likeInfo.creatorUrl, holder.iv_search_p_head, R.drawable.bg_gary_r50, R.drawable.bg_gary_r50, ScreenUtils.dpToPx(50.0F));
        } else {
            Glide.with(holder.iv_search_p_head).clear(holder.iv_search_p_head);
            holder.iv_search_p_head.setImageResource(R.drawable.bg_gary_r50);
        }
        if (!TextUtils.isEmpty(model.likeInfo.creatorName)) {
            holder.tv_search_p_desc.setText(model.likeInfo.creatorName);
        } else {
            holder.tv_search_p_desc.setText("");
        }
        // A new listener is set on each bind, so a recycled row reports the model it was last
        // bound to. That model is passed to the activity's finishWithModel.
        holder.v_base_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finishWithModel(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_base_holder)
        View v_base_holder;
        @BindView(R.id.iv_search_p_logo)
        ImageView iv_search_p_logo;
        @BindView(R.id.tv_pay)
        TextView tv_pay;
        @BindView(R.id.tv_search_p_title)
        TextView tv_search_p_title;
        @BindView(R.id.iv_search_p_head)
        ImageView iv_search_p_head;
        @BindView(R.id.tv_search_p_desc)
        TextView tv_search_p_desc;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching view binding. Each
            // id must exist in item_model_list, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
