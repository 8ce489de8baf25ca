/*
 * Draws the thumbnail strip that accompanies the main park list, marking one selected item with a
 * background image behind its thumbnail. selectedPosition holds the marked index and is set in two
 * ways. A tap on an item sets it through selectItem, which also scrolls the strip so that item
 * sits at the left edge. The main list sets it through setSelectedPosition when its scrolling
 * stops. Both paths end in notifyDataSetChanged, so every visible row is rebound and only the
 * selected one shows its background.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.bean.ParkListBean;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexAppParkMiniAdapter extends RecyclerView.Adapter<IndexAppParkMiniAdapter.ViewHolder> {

    List<ParkListBean.ListPark> parks;

    RecyclerView recyclerView;

    /**
     * Starts at 0, so the first item is marked before any scroll or tap; it is not checked against
     * the list size.
     */
    int selectedPosition = 0;

    /**
     * Does not notify by itself; the click listener calls notifyDataSetChanged right after, and
     * any other caller must do the same to move the marker. The cast requires a
     * LinearLayoutManager; with no RecyclerView given, only the index changes.
     */
    public void selectItem(int position) {
        selectedPosition = position;
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public IndexAppParkMiniAdapter(List<ParkListBean.ListPark> parks, RecyclerView recyclerView) {
        this.parks = parks;
        this.recyclerView = recyclerView;
    }

    public void setParks(List<ParkListBean.ListPark> parks) {
        this.parks = parks;
    }

    @Override
    public int getItemCount() {
        return parks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ParkListBean.ListPark park = parks.get(position);

        RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
        RelativeLayout.LayoutParams imgBackLp = (RelativeLayout.LayoutParams) holder.backgroundView.getLayoutParams();
        // The last item gets a 5dp right margin to match its other sides, while every other item
        // gets only 1dp on the right, so neighbours sit almost flush. Example: with 5 parks,
        // position 4 satisfies 4 >= 4 and gets 5dp all round; position 3 gets 1dp on the right.
        // The background is inset 1dp less than the thumbnail on each side, so it shows as a 1dp
        // frame around the selected thumbnail.
        if (position >= ( parks.size() - 1)) {
            imgLp.setMargins(ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(5.0F));
            imgBackLp.setMargins(ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(4.0F));
        } else {
            imgLp.setMargins(ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(1.0F), ScreenUtils.dpToPx(5.0F));
            imgBackLp.setMargins(ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(0.0F), ScreenUtils.dpToPx(4.0F));
        }
        // Margins are recomputed on every bind because a recycled holder may still carry the
        // values of the other branch.
        holder.thumbnail.setLayoutParams(imgLp);
        holder.backgroundView.setLayoutParams(imgBackLp);
        GlideLoader.loadRounded(holder.thumbnail.getContext(), park.appThumbnail, holder.thumbnail,
                R.mipmap.ic_place_holder_long, R.mipmap.ic_place_holder_long, ScreenUtils.dpToPx(1.0F));

        if (selectedPosition == position) {
            holder.backgroundView.setVisibility(View.VISIBLE);
        } else {
            holder.backgroundView.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position, which stays correct because every
        // selection change rebinds all rows.
        holder.itemView.setOnClickListener(new ItemClickListener(position, 1));
    }

    /**
     * On click, selects the item at the position it was built with and rebinds the strip so the
     * highlight moves there.
     */
    class ItemClickListener implements View.OnClickListener {

        public int position;
        public int type;
        public String tag;

        public ItemClickListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            IndexAppParkMiniAdapter.this.selectItem(position);
            IndexAppParkMiniAdapter.this.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_app_park_mini,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout baseView;
        ImageView thumbnail;
        ImageView backgroundView;

        ViewHolder(View view) {
            super(view);
            this.baseView = view.findViewById(R.id.ll_base_view);
            this.thumbnail = view.findViewById(R.id.iv_content);
            this.backgroundView = view.findViewById(R.id.iv_background);
        }
    }

    /**
     * Unlike selectItem this does not scroll the strip; the main list's scroll listener scrolls
     * the strip itself before calling here.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
