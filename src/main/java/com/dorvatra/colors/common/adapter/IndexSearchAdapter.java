/*
 * Flattens up to five search result groups from one query bean into a single RecyclerView list, in
 * the fixed order providers, designers, demands, goods, models. The size of each group is computed
 * once in the constructor. getItemViewType picks the group by comparing the position with running
 * sums of those sizes, and onCreateViewHolder maps that type to the matching holder class.
 * onBindViewHolder turns the adapter position into an index inside that group's list and passes it
 * to the holder's static bind method. refreshItem lets a holder redraw one row after its data
 * changes, such as a follow toggle.
 */
package com.dorvatra.colors.common.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.common.activity.SearchNewsActivity;

public class IndexSearchAdapter extends RecyclerView.Adapter<IndexSearchBaseViewHolder> {


    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; TYPE_BASE
     * equals the 0 that the superclass returns for positions outside every group.
     */
    public static int TYPE_BASE = 0;
    public static int TYPE_PROVIDER = 1;
    public static int TYPE_DESIGNER = 2;
    public static int TYPE_DEMAND = 3;
    public static int TYPE_GOODS = 4;
    public static int TYPE_MODEL = 5;


    private AppSelectQueryBean queryBean;
    private boolean showHeaders;
    public SearchNewsActivity activity;

    private int providerCount;        //供应商数量
    private int designerCount;        //设计师数量
    private int demandCount;          //需求列表数量
    private int goodsCount;           //商品列表数量
    private int modelCount;           //模型列表数量的
    private int totalCount;           //全部的数量

    public IndexSearchAdapter(SearchNewsActivity searchActivity, AppSelectQueryBean queryBean, boolean showHeader) {
        activity = searchActivity;
        this.queryBean = queryBean;
        this.showHeaders = showHeader;
        // The counts are fixed here, so later changes to the bean's lists do not reach
        // getItemCount or the position ranges.
        computeCounts(this.queryBean);
        Log.e("jdoe", " +++ pCount = " + providerCount + " +++ dCount = " + designerCount + " +++ nCount = " + demandCount + " +++ gCount = " + goodsCount + " +++ mCount = " + modelCount + " +++ aCount = " + totalCount);

    }
	
	/**
	 * Number of rows before the goods group, which is the adapter position where goods rows start;
	 * with 2 providers, 3 designers and 1 demand it returns 6.
	 */
	public int getLeadingCount() {
        return providerCount + designerCount + demandCount;
    }

    @Override
    public int getItemCount() {
        // A null bean leaves every count at its default 0, and this branch also reports an empty
        // list.
        if (queryBean == null) {
            return 0;
        }
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Each branch tests a running sum of group sizes. With providers 2, designers 3, demands
        // 0, goods 4 and models 1, position 4 is a designer (4 < 5) and position 6 is goods (5 <=
        // 6 < 9).
        if (position < providerCount) {
            return TYPE_PROVIDER;
        } else if (position < providerCount + designerCount) {
            return TYPE_DESIGNER;
        } else if (position < providerCount + designerCount + demandCount) {
            return TYPE_DEMAND;
        } else if (position < providerCount + designerCount + demandCount + goodsCount) {
            return TYPE_GOODS;
        } else if (position < providerCount + designerCount + demandCount + goodsCount + modelCount) {
            return TYPE_MODEL;
        }
        return super.getItemViewType(position);
    }

    /**
     * Adds up each group's list size and skips a group whose wrapper or list is null, so that
     * count stays 0; for the sizes 2, 3, 0, 4 and 1 the total is 10.
     */
    private void computeCounts(AppSelectQueryBean query) {
        if (query == null) {
            return;
        }
        int count = 0;
        if (query.providers != null && query.providers.list != null) {
            count += query.providers.list.size();
            providerCount = query.providers.list.size();
        }
        if (query.designerInfos != null && query.designerInfos.list != null) {
            count += query.designerInfos.list.size();
            designerCount = query.designerInfos.list.size();
        }
        if (query.demandInfos != null && query.demandInfos.list != null) {
            count += query.demandInfos.list.size();
            demandCount = query.demandInfos.list.size();
        }
        if (query.goodsInfos != null && query.goodsInfos.list != null) {
            count += query.goodsInfos.list.size();
            goodsCount = query.goodsInfos.list.size();
        }
        if (query.models != null && query.models.list != null) {
            count += query.models.list.size();
            modelCount = query.models.list.size();
        }
        totalCount = count;
    }

    @Override
    @NonNull
    public IndexSearchBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROVIDER) {
            return IndexSearchProviderViewHolder.create(parent);
        } else if (viewType == TYPE_DESIGNER) {
            return IndexSearchDesignerViewHolder.create(parent);
        } else if (viewType == TYPE_DEMAND) {
            return IndexSearchNeedViewHolder.create(parent);
        } else if (viewType == TYPE_GOODS) {
            return IndexSearchGoodsViewHolder.create(parent);
        }else if (viewType == TYPE_MODEL) {
            return IndexSearchModelViewHolder.create(parent);
        }
        // Any other type falls back to the base row layout.
        return IndexSearchBaseViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexSearchBaseViewHolder holder, int position) {
        // Uses the same ranges as getItemViewType, and the extra count > 0 tests skip empty
        // groups. Each delegate gets the index inside its group: for example, position 6 with 2
        // providers, 3 designers and 0 demands binds goods index 1.
        if (position < providerCount && providerCount > 0) {
            IndexSearchProviderViewHolder.bindProvider(activity, (IndexSearchProviderViewHolder) holder, position, queryBean.providers.list, showHeaders);
            return;
        } else if (position < providerCount + designerCount && designerCount > 0) {
            // Designers also receive this adapter and the absolute position, so a follow toggle
            // can redraw the row through refreshItem.
            IndexSearchDesignerViewHolder.bindView(activity,
                    this, position, (IndexSearchDesignerViewHolder) holder, position - providerCount, queryBean.designerInfos.list, showHeaders);
            return;
        } else if (position < providerCount + designerCount + demandCount && demandCount > 0) {
            IndexSearchNeedViewHolder.bindData(activity, (IndexSearchNeedViewHolder) holder, position - providerCount-designerCount, queryBean.demandInfos.list, showHeaders);
            return;
        } else if (position < providerCount + designerCount + demandCount + goodsCount && goodsCount > 0) {
            IndexSearchGoodsViewHolder.bindData(activity, (IndexSearchGoodsViewHolder) holder, position - providerCount-designerCount-demandCount, queryBean.goodsInfos.list, showHeaders);
            return;
        } else if (position < providerCount + designerCount + demandCount + goodsCount + modelCount && modelCount > 0) {
            IndexSearchModelViewHolder.bindData(activity, (IndexSearchModelViewHolder) holder, position - providerCount-designerCount-demandCount-goodsCount, queryBean.models.list, showHeaders);
        }
    }

    /**
     * 刷新指定位置的条目
     */
    public void refreshItem(int index){
        // Rebinds one row by adapter position; the designer follow toggle calls it after the flag
        // flips.
        notifyItemChanged(index);
    }
}
