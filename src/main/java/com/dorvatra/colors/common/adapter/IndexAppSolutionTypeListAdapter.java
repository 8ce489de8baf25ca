/*
 * Binds solution items grouped by program into rows, where the first item of each program also
 * shows a header with the program name. Each row shows a rounded thumbnail, name and description.
 * Tapping the row opens the item's detail web page, and tapping the more icon opens the list of
 * solutions for the item's program. The isFirst flag on each item decides where headers appear,
 * and it is used exactly as the data supplies it.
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

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.SolutionItemListDataBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexAppSolutionTypeListAdapter extends RecyclerView.Adapter<IndexAppSolutionTypeListAdapter.ViewHolder> {

    private List<SolutionItemListDataBean.ListSolution.ItemList> items;

    public IndexAppSolutionTypeListAdapter(List<SolutionItemListDataBean.ListSolution.ItemList> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SolutionItemListDataBean.ListSolution.ItemList item = items.get(position);

        // The header is GONE on other rows so it takes no space; because holders are recycled,
        // both branches must run on every bind. Example: items A(isFirst), B, C(isFirst) show
        // headers on A and C only.
        if (item.isFirst) {
            holder.typeView.setVisibility(View.VISIBLE);
            // A first item with no program name still shows the header, with empty text.
            if (!TextUtils.isEmpty(item.programName)) {
                holder.typeView.setText(item.programName);
            } else {
                holder.typeView.setText("");
            }
        } else {
            holder.typeView.setVisibility(View.GONE);
        }

        GlideLoader.loadRounded(holder.thumbnail.getContext(), item.thumbnailUrl, holder.thumbnail,
                R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        if (!TextUtils.isEmpty(item.name)) {
            holder.titleView.setText(item.name);
        } else {
            holder.titleView.setText("");
        }
        if (!TextUtils.isEmpty(item.description)) {
            holder.descView.setText(item.description);
        } else {
            holder.descView.setText("");
        }

        // The more icon's listener is set on every row, including rows whose header is hidden, and
        // opens the list by the item's programUuid and programName.
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openSolutionList(holder.baseView.getContext(), item.programUuid, item.programName);
            }
        });

        holder.baseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebUrl(holder.baseView.getContext(),
                        WebUrls.solutionDetailUrl(item.uuid), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null != items) {
            return items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_app_list_type_solution,
                parent, false);
        return new ViewHolder(view);
    }

    /**
     * Positions 0 and 1 report type 1 and the rest type 2, while onCreateViewHolder inflates one
     * layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == 1) {
            return 1;
        }
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseView;
        TextView typeView;
        ImageView thumbnail;
        ImageView moreIcon;
        TextView titleView;
        TextView descView;


        ViewHolder(View view) {
            super(view);
            this.baseView = view.findViewById(R.id.ll_find_model_holder);
            this.typeView = view.findViewById(R.id.tv_type);
            this.thumbnail = view.findViewById(R.id.iv_content);
            moreIcon = view.findViewById(R.id.iv_more);
            this.titleView = view.findViewById(R.id.tv_title);
            this.descView = view.findViewById(R.id.tv_desc);
        }
    }
}
