/*
 * Binds solutions into cards that show a rounded thumbnail and the solution's name, and open the
 * solution's detail web page when tapped. Cards are spaced as two columns by position parity,
 * using margins set at bind time, and the title view is hidden on every bind.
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

public class IndexAppSolutionAdapter extends RecyclerView.Adapter<IndexAppSolutionAdapter.ViewHolder> {

    private List<SolutionBean.SolutionList> solutions;

    public IndexAppSolutionAdapter(List<SolutionBean.SolutionList> solutions) {
        this.solutions = solutions;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScreenUtils.getScreenWidth();
        ScreenUtils.dpToPx(10.0F);
        // The cast requires baseView to be the item's root view, laid out directly by the
        // RecyclerView, since only then are its params RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.baseView.getLayoutParams();
        // Even positions get a 5dp right margin and odd positions a 5dp left margin, so two
        // neighbouring cards are 10dp apart while the outer edges stay flush. Example: position 3
        // gives 3 % 2 == 1 and a left margin; position 4 gives a right margin. Both branches set
        // all four sides, so recycled holders keep no stale margins.
        if (position % 2 == 0) {
            layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(5.0F), 0);
        } else if (position % 2 == 1) {
            layoutParams.setMargins(ScreenUtils.dpToPx(5.0F), 0, 0, 0);
        }
        final SolutionBean.SolutionList item = solutions.get(position);

        GlideLoader.loadRounded(holder.thumbnail.getContext(), item.thumbnailUrl, holder.thumbnail,
                R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        // The title stays hidden on every bind. The description is still written into it, but an
        // empty description leaves the previous text in place.
        holder.titleView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.description)) {
            holder.titleView.setText(item.description);
        }
        // An empty name clears the text, so a recycled card doesn't show the previous solution's
        // name.
        if (!TextUtils.isEmpty(item.name)) {
            holder.descView.setText(item.name);
        } else {
            holder.descView.setText("");
        }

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_app_solution,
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
}
