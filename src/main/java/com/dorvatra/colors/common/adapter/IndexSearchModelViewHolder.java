/*
 * Fills one model card in the search results, two cards per row, in the same way as the goods
 * cards. bindData picks a header state from position and showHead, then sets the card's width and
 * margins by column. A padding entry is hidden; otherwise bindData loads the model image and name,
 * the designer's round avatar and the designer name. A click on the card opens the model detail
 * page built from the entry's uuid. create inflates the layout these fields are bound from.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.common.activity.SearchNewsActivity;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexSearchModelViewHolder extends IndexSearchBaseViewHolder {

    public IndexSearchModelViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Header strip above the first row. A click calls the activity's selectModels.
     */
    @BindView(R.id.v_search_top_holder)
    View v_search_top_holder;
    @BindView(R.id.tv_search_top_title)
    TextView tv_search_top_title;
    @BindView(R.id.iv_search_top_more)
    ImageView iv_search_top_more;
    /**
     * The card whose layout params bindData rewrites. It must sit in a LinearLayout, or the cast
     * throws.
     */
    @BindView(R.id.v_base_holder)
    View v_base_holder;
    @BindView(R.id.iv_search_p_logo)
    ImageView iv_search_p_logo;
    @BindView(R.id.tv_search_p_title)
    TextView tv_search_p_title;
    @BindView(R.id.iv_search_p_head)
    ImageView iv_search_p_head;
    @BindView(R.id.tv_search_p_desc)
    TextView tv_search_p_desc;


    /**
     * Every view that can be shown is written on each call, because holders are reused for other
     * positions. position must be within modelsList, or get throws.
     */
    public static void bindData(SearchNewsActivity activity, IndexSearchModelViewHolder holder, int position, List<AppSelectQueryBean.Models.ModelsList> modelsList, boolean showHead) {
        // Left card of the first row: the title is shown and the more icon is INVISIBLE, so it
        // keeps its width.
        if (position == 0 && showHead) {
            holder.v_search_top_holder.setVisibility(View.VISIBLE);
            holder.tv_search_top_title.setText("模型");
            holder.tv_search_top_title.setVisibility(View.VISIBLE);
            holder.iv_search_top_more.setVisibility(View.INVISIBLE);
            holder.v_search_top_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selectModels();
                }
            });
        } else if (position == 1 && showHead) {
            holder.v_search_top_holder.setVisibility(View.VISIBLE);
            holder.tv_search_top_title.setText("模型");
            holder.tv_search_top_title.setVisibility(View.INVISIBLE);
            holder.iv_search_top_more.setVisibility(View.VISIBLE);
            holder.v_search_top_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selectModels();
                }
            });
        } else {
            // GONE instead of INVISIBLE, so cards below the first row take no header space.
            holder.v_search_top_holder.setVisibility(View.GONE);
        }

        // Both columns get the same width. On a 720 px screen at 2 px per dp: 720 - 60 = 660, and
        // 660 / 2 - 20 = 310 px. The even card has margins of 30 left and 10 right, the odd card
        // 10 left and 30 right, which fills 350 px per half.
        int screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.v_base_holder.getLayoutParams();
        if (position % 2 == 0) {
            int contentWidth = screenWidth / 2 - ScreenUtils.dpToPx(10.0F);
            layoutParams.setMargins(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(5.0F), 0);
            layoutParams.width = contentWidth;
        } else if (position % 2 == 1) {
            int contentWidth = screenWidth / 2 - ScreenUtils.dpToPx(10.0F);
            layoutParams.setMargins(ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F), 0);
            layoutParams.width = contentWidth;
        }

        final AppSelectQueryBean.Models.ModelsList info = modelsList.get(position);
        // An isAdd entry fills an empty grid slot. It stays INVISIBLE so the row keeps two
        // columns, and the method returns before any content or click is set.
        if (info.isAdd) {
            holder.v_base_holder.setVisibility(View.INVISIBLE);
            return;
        }
        holder.v_base_holder.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.imgUrl)) {
            GlideLoader.loadRounded(holder.iv_search_p_logo.getContext(), info.imgUrl,
                    holder.iv_search_p_logo, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        } else {
            // Cancels a load that may still be running for this reused view, so it cannot
            // overwrite the placeholder.
            Glide.with(holder.iv_search_p_logo).clear(holder.iv_search_p_logo);
            holder.iv_search_p_logo.setImageResource(R.drawable.bg_gary_r5);
        }
        if (!TextUtils.isEmpty(info.modelName)) {
            holder.tv_search_p_title.setText(info.modelName);
        } else {
            holder.tv_search_p_title.setText("");
        }
        if (!TextUtils.isEmpty(info.designerHead)) {
            // Avatar corners use a 50 dp radius with the matching r50 placeholder for both the
            // loading and error states.
            GlideLoader.loadRounded(holder.iv_search_p_head.getContext(), info.designerHead,
                    holder.iv_search_p_head, R.drawable.bg_gary_r50, R.drawable.bg_gary_r50, ScreenUtils.dpToPx(50.0F));
        } else {
            // Same clearing as for the logo, so a previous designer's avatar does not reappear on
            // this row.
            Glide.with(holder.iv_search_p_head).clear(holder.iv_search_p_head);
            holder.iv_search_p_head.setImageResource(R.drawable.bg_gary_r50);
        }
        if (!TextUtils.isEmpty(info.designerName)) {
            holder.tv_search_p_desc.setText(info.designerName);
        } else {
            holder.tv_search_p_desc.setText("");
        }
        holder.v_base_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the final info, so the URL always belongs to the entry bound in this
                // call.
                ActivityNavigator.openWebUrl(holder.v_base_holder.getContext(), WebUrls.modelDetailsUrl(info.uuid), "");
            }
        });
    }

    public static IndexSearchModelViewHolder create(ViewGroup viewGroup) {
        // Inflated with the parent for its layout params, but not attached. The caller adds the
        // view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index_search_model, viewGroup, false);
        return new IndexSearchModelViewHolder(view);
    }
}
