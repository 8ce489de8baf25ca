/*
 * Fills one provider row of a search results list and wires its taps. create inflates the row
 * layout, and the static bindProvider writes the provider at a given position into the holder's
 * views, which IndexSearchProviderViewHolder_ViewBinding assigns from their layout ids. In the
 * mixed all-results mode, the first row also shows a section header whose tap calls the activity's
 * selectProviders. Tapping the row body opens the web page that WebUrls.providerDetailsUrl builds
 * from the provider's enterPriseId.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class IndexSearchProviderViewHolder extends IndexSearchBaseViewHolder {


    /**
     * Section header container; bindProvider makes it visible only on the first row when isAll is
     * true and hides it on every other row.
     */
    @BindView(R.id.v_search_top_holder)
    View v_search_top_holder;
    @BindView(R.id.tv_search_top_title)
    TextView tv_search_top_title;
    @BindView(R.id.iv_search_top_more)
    ImageView iv_search_top_more;

    /**
     * Clickable body of the row; its listener is replaced on every bind.
     */
    @BindView(R.id.v_item_holder)
    View v_item_holder;
    @BindView(R.id.iv_search_p_logo)
    ImageView iv_search_p_logo;
    @BindView(R.id.tv_search_p_title)
    TextView tv_search_p_title;
    @BindView(R.id.tv_search_p_desc)
    TextView tv_search_p_desc;
    @BindView(R.id.tv_search_p_count)
    TextView tv_search_p_count;
    @BindView(R.id.tv_search_p_look)
    TextView tv_search_p_look;


    public IndexSearchProviderViewHolder(View v) {
        super(v);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
     * parent is passed so the layout params are resolved against it.
     */
    public static IndexSearchProviderViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_search_provider, parent,
                false);
        return new IndexSearchProviderViewHolder(view);
    }


    public static void bindProvider(SearchNewsActivity activity, IndexSearchProviderViewHolder holder, int position, List<AppSelectQueryBean.Providers.ProvidersList> searchData, boolean isAll) {

        // Both branches set visibility because holders are recycled: a holder that showed the
        // header at position 0 may be reused further down and must hide it again.
        if (position == 0 && isAll) {
            holder.v_search_top_holder.setVisibility(View.VISIBLE);
            holder.tv_search_top_title.setText("服务商");
            holder.v_search_top_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.selectProviders();
                }
            });
        } else {
            holder.v_search_top_holder.setVisibility(View.GONE);
        }

        // get throws if position is outside searchData, so position must index the same list the
        // adapter counts.
        AppSelectQueryBean.Providers.ProvidersList p = searchData.get(position);

        // An empty logo shows the placeholder and an empty name or address shows blank text, so a
        // reused view does not keep the previous row's values.
        if (!TextUtils.isEmpty(p.storeLogo))
            GlideLoader.loadRounded(holder.iv_search_p_logo.getContext(), p.storeLogo, holder.iv_search_p_logo, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5));
        else
            Glide.with(holder.iv_search_p_logo).clear(holder.iv_search_p_logo);
            holder.iv_search_p_logo.setImageResource(R.drawable.bg_gary_r5);

        if (!TextUtils.isEmpty(p.storeName))
            holder.tv_search_p_title.setText(p.storeName);
        else
            holder.tv_search_p_title.setText("");

        if (!TextUtils.isEmpty(p.detailAddress))
            holder.tv_search_p_desc.setText(p.detailAddress);
        else
            holder.tv_search_p_desc.setText("");


        // The counts are concatenated as they are, with a run of spaces between the two labelled
        // parts; a serviceCount of 4 and a materialCount of 10 give the service label, " 4", the
        // spaces, the material label and " 10".
        holder.tv_search_p_count.setText("服务数量 " + p.serviceCount + "         " + "材料数量 " + p.materialCount);

        holder.v_item_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // p is captured by the listener, so a tap opens the page for the provider last
                // bound to this holder.
                ActivityNavigator.openWebUrl(holder.v_item_holder.getContext(), WebUrls.providerDetailsUrl(p.enterPriseId), "");
            }
        });

    }

}
