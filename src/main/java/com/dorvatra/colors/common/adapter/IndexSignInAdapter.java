/*
 * Shows sign-in day cells sized so that seven fit across the screen. Each bind sets the cell width
 * to a seventh of the screen width minus a margin. It then picks the marker, coin image and date
 * label from the position alone, while the list only decides how many cells exist.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexSignInAdapter extends RecyclerView.Adapter<IndexSignInAdapter.ViewHolder> {

    /**
     * Backing list; getItemCount throws if it is null. Replacing it through setData does not
     * notify the RecyclerView, so the caller must request a refresh.
     */
    List<IndexBannerBean> items;

    public IndexSignInAdapter(List<IndexBannerBean> items) {
        this.items = items;
    }

    public void setData(List<IndexBannerBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final IndexSignInAdapter.ViewHolder holder, final int position) {

        final int m = ScreenUtils.dpToPx(30);
        // Example: if dpToPx(30) yields 90 on a 1080-pixel-wide screen, each cell is (1080 - 90) /
        // 7 = 141 pixels wide, the integer division dropping the remainder.
        int w = (holder.layout.getResources().getDisplayMetrics().widthPixels - m) / 7;

        ViewGroup.LayoutParams params = holder.layout.getLayoutParams();
        params.width = w;
        holder.layout.setLayoutParams(params);

        // Both markers are hidden first so a recycled cell never keeps the marker of its previous
        // position.
        holder.doSignIn.setVisibility(View.INVISIBLE);
        holder.done.setVisibility(View.INVISIBLE);
        if (position == 0) {
            holder.done.setVisibility(View.VISIBLE);
            holder.coins.setImageResource(R.mipmap.ic_sign_in_1);
        } else if (position == 6) {
            holder.done.setVisibility(View.VISIBLE);
            holder.coins.setImageResource(R.mipmap.ic_sign_in_3);
        } else {
            holder.doSignIn.setVisibility(View.VISIBLE);
            holder.coins.setImageResource(R.mipmap.ic_sign_in_2);
        }
        // The label is "3." plus the one-based position, so position 0 shows 3.1 and position 6
        // shows 3.7.
        holder.date.setText("3." + (position + 1));
    }

    @NonNull
    @Override
    public IndexSignInAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_sign_in, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        ImageView coins;
        ImageView done;
        TextView doSignIn;
        TextView date;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.view_holder);
            coins = view.findViewById(R.id.iv_sign_in_coins);
            done = view.findViewById(R.id.iv_sign_in_done);
            doSignIn = view.findViewById(R.id.tv_do_sign_in);
            date = view.findViewById(R.id.tv_sign_in_date);
        }
    }
}
