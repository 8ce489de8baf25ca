/*
 * Fills one goods card in the search results, laid out two cards per row. bindData first decides
 * whether the card shows the section header. It then sizes and places the card by column. Finally
 * it either hides a padding entry or loads the image, name and price and sets a click that opens
 * the goods detail page. bindData is static: it takes the activity, the holder and the whole list,
 * and reads the entry at position. create inflates the card layout that these fields come from.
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

public class IndexSearchGoodsViewHolder extends IndexSearchBaseViewHolder {

    /**
     * Header strip shown only above the first row. Clicking it hands control to the activity's
     * selectGoods.
     */
    @BindView(R.id.v_search_top_holder)
    View v_search_top_holder;
    @BindView(R.id.tv_search_top_title)
    TextView tv_search_top_title;
    @BindView(R.id.iv_search_top_more)
    ImageView iv_search_top_more;
    /**
     * The card itself. Its parent must be a LinearLayout, because bindData casts the card's layout
     * params to that type.
     */
    @BindView(R.id.v_base_holder)
    View v_base_holder;
    @BindView(R.id.iv_search_p_logo)
    ImageView iv_search_p_logo;
    @BindView(R.id.tv_search_p_title)
    TextView tv_search_p_title;
    @BindView(R.id.tv_search_p_desc)
    TextView tv_search_p_desc;

    public IndexSearchGoodsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each branch sets the visibility and text of the views it uses, because a recycled holder
     * still carries the state of its last position. position must be a valid index into
     * goodsInfosList, or get throws.
     */
    public static void bindData(SearchNewsActivity activity, IndexSearchGoodsViewHolder holder, int position, List<AppSelectQueryBean.GoodsInfos.GoodsInfosList> goodsInfosList, boolean showHead) {
        // Position 0 is the left card of the first row. It shows the title and hides the more icon
        // with INVISIBLE, so the icon still takes its space.
        if (position == 0 && showHead) {
            holder.v_search_top_holder.setVisibility(View.VISIBLE);
            holder.tv_search_top_title.setText("商品");
            holder.tv_search_top_title.setVisibility(View.VISIBLE);
            holder.iv_search_top_more.setVisibility(View.INVISIBLE);
            holder.v_search_top_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selectGoods();
                }
            });
        } else if (position == 1 && showHead) {
            holder.v_search_top_holder.setVisibility(View.VISIBLE);
            holder.tv_search_top_title.setText("商品");
            holder.tv_search_top_title.setVisibility(View.INVISIBLE);
            holder.iv_search_top_more.setVisibility(View.VISIBLE);
            holder.v_search_top_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selectGoods();
                }
            });
        } else {
            // Any other position, or showHead false, removes the header with GONE so it takes no
            // space.
            holder.v_search_top_holder.setVisibility(View.GONE);
        }

        // Width left after 30 dp of outer margins. Example at 1080 px and 3 px per dp: 1080 - 90 =
        // 990, and each card is 990 / 2 - 30 = 465 px. The left card gets margins of 45 and 15,
        // the right card 15 and 45, so each half is 525 px.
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

        final AppSelectQueryBean.GoodsInfos.GoodsInfosList info = goodsInfosList.get(position);
        // An isAdd entry only fills a slot. The card becomes INVISIBLE so the grid keeps its
        // shape, and no content or click is bound.
        if (info.isAdd) {
            holder.v_base_holder.setVisibility(View.INVISIBLE);
            return;
        }
        holder.v_base_holder.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.imgUrl)) {
            GlideLoader.loadRounded(holder.iv_search_p_logo.getContext(), info.imgUrl,
                    holder.iv_search_p_logo, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        } else {
            // Clearing cancels any Glide load still pending on this recycled view, so an older
            // image cannot arrive after the placeholder is set.
            Glide.with(holder.iv_search_p_logo).clear(holder.iv_search_p_logo);
            holder.iv_search_p_logo.setImageResource(R.drawable.bg_gary_r5);
        }
        if (!TextUtils.isEmpty(info.name)) {
            holder.tv_search_p_title.setText(info.name);
        } else {
            holder.tv_search_p_title.setText("");
        }
        // minPrice is shown as given after the yen sign, so "12.50" becomes ¥12.50.
        if (!TextUtils.isEmpty(info.minPrice)) {
            holder.tv_search_p_desc.setText("¥" + info.minPrice);
        } else {
            holder.tv_search_p_desc.setText("");
        }
        holder.v_base_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is final, so the listener opens the page for this entry's uuid even if the
                // holder is rebound later.
                ActivityNavigator.openWebUrl(holder.v_base_holder.getContext(), WebUrls.goodsDetailsUrl(info.uuid), "");
            }
        });
    }

    public static IndexSearchGoodsViewHolder create(ViewGroup viewGroup) {
        // Inflates against the parent so it supplies layout params, but without attaching the
        // view. The caller adds it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index_search_goods, viewGroup, false);
        return new IndexSearchGoodsViewHolder(view);
    }
}
