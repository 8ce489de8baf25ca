/*
 * Fills one demand row in the search results, one row per line. bindData shows a header only above
 * the first row. It writes the name, description and price range, and derives a status label from
 * the deadline, status and winner. It then sets a click that opens the demand detail page for the
 * entry's uuid. create inflates the row layout these fields are bound from.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.common.activity.SearchNewsActivity;
import com.dorvatra.colors.manager.ActivityNavigator;

import java.util.Date;
import java.util.List;

public class IndexSearchNeedViewHolder extends IndexSearchBaseViewHolder {

    public IndexSearchNeedViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Header strip above the first row. A click calls the activity's selectDemands.
     */
    @BindView(R.id.v_search_top_holder)
    View v_search_top_holder;
    @BindView(R.id.tv_search_top_title)
    TextView tv_search_top_title;
    @BindView(R.id.iv_search_top_more)
    ImageView iv_search_top_more;


    @BindView(R.id.v_item_holder)
    View v_item_holder;
    @BindView(R.id.tv_search_p_title)
    TextView tv_search_p_title;
    @BindView(R.id.tv_search_p_price)
    TextView tv_search_p_price;
    @BindView(R.id.tv_search_p_desc)
    TextView tv_search_p_desc;
    @BindView(R.id.tv_search_p_count)
    TextView tv_search_p_count;

    /**
     * Reads the entry at position, which must lie within demandInfosList. Texts are reset on every
     * call, because holders are reused.
     */
    public static void bindData(SearchNewsActivity activity, IndexSearchNeedViewHolder holder, int position, List<AppSelectQueryBean.DemandInfos.DemandInfosList> demandInfosList, boolean showHead) {
        // Only position 0 with showHead gets the header. Unlike the grid cards, the visibility of
        // the title and the more icon is left as the layout sets it.
        if (position == 0 && showHead) {
            holder.v_search_top_holder.setVisibility(View.VISIBLE);
            holder.tv_search_top_title.setText("需求");
            holder.v_search_top_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selectDemands();
                }
            });
        } else {
            holder.v_search_top_holder.setVisibility(View.GONE);
        }

        final AppSelectQueryBean.DemandInfos.DemandInfosList info = demandInfosList.get(position);
        if (!TextUtils.isEmpty(info.demandName)) {
            holder.tv_search_p_title.setText(info.demandName);
        } else {
            holder.tv_search_p_title.setText("");
        }
        if (!TextUtils.isEmpty(info.demandDes)) {
            holder.tv_search_p_desc.setText(info.demandDes);
        } else {
            holder.tv_search_p_desc.setText("");
        }
        // The two amounts are joined as they are, so 100 and 500 give ￥100-500.
        holder.tv_search_p_price.setText("￥" + info.lowPreAmount + "-" + info.highPreAmount);

        try {
            // deadline is read as epoch milliseconds. If parsing throws, the catch below logs it,
            // and the status text keeps whatever the reused row showed before.
            boolean expired = new Date().getTime() > new Date(Long.parseLong(info.deadline)).getTime();
            String desc = "";
            // The order of checks decides the label. A passed deadline wins even when a winner is
            // set. Otherwise status PASS with no winner gives the second label, and any winner
            // gives the third. Any other case leaves the text empty. Example: deadline one hour
            // ahead, status PASS and no winner gives the second label.
            if (expired) {
                desc = "已过期";
            } else if (TextUtils.equals(info.status, "PASS") && TextUtils.isEmpty(info.winner)) {
                desc = "报价中";
            } else if (!TextUtils.isEmpty(info.winner)) {
                desc = "已结束";
            }
            holder.tv_search_p_count.setText(desc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.v_item_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is final, so the click opens the page for this entry even after the row is
                // rebound.
                ActivityNavigator.openWebUrl(holder.v_item_holder.getContext(), WebUrls.demandDetailsUrl(info.uuid), "");
            }
        });
    }


    public static IndexSearchNeedViewHolder create(ViewGroup viewGroup) {
        // Inflated with the parent for layout params but not attached; the caller adds the view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index_search_need, viewGroup, false);
        return new IndexSearchNeedViewHolder(view);
    }
}
