/*
 * Binds solutions into list rows showing a rounded thumbnail, name and description, and each row
 * opens the solution's detail web page when tapped. The list may be null, in which case
 * getItemCount reports zero rows and nothing is bound.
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
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexAppSolutionListAdapter extends RecyclerView.Adapter<IndexAppSolutionListAdapter.ViewHolder> {

    private List<SolutionBean.SolutionList> solutions;

    public IndexAppSolutionListAdapter(List<SolutionBean.SolutionList> solutions) {
        this.solutions = solutions;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so a null list never reaches this
        // line.
        final SolutionBean.SolutionList item = solutions.get(position);

        GlideLoader.loadRounded(holder.thumbnail.getContext(), item.thumbnailUrl, holder.thumbnail,
                R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        // An empty name or description clears that text view.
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

        // The listener captures this bind's item and is replaced on each bind, so recycled rows
        // open the solution they currently show.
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
        if (null != solutions) {
            return solutions.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_app_list_solution,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseView;
        ImageView thumbnail;
        TextView titleView;
        TextView descView;

        ViewHolder(View view) {
            super(view);
            this.baseView = view.findViewById(R.id.ll_find_model_holder);
            this.thumbnail = view.findViewById(R.id.iv_content);
            this.titleView = view.findViewById(R.id.tv_title);
            this.descView = view.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Positions 0 and 1 report view type 1 and all others type 2, so RecyclerView recycles holders
     * of the first two rows in a separate pool. onCreateViewHolder inflates the same layout for
     * both types.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == 1) {
            return 1;
        }
        return 2;
    }
}
