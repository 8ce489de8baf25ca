/*
 * Binds park entries into a main list and keeps a companion thumbnail strip in step with it. Each
 * row shows a rounded thumbnail, the park name and a view count, and opens the park's detail
 * screen when tapped. A VR icon appears only when the park has a VR link, and tapping it opens
 * that link. The constructor attaches a scroll listener to the main list. Whenever that list comes
 * to rest, the first visible row's position is pushed into the strip, which scrolls to it and
 * highlights it through IndexAppParkMiniAdapter.setSelectedPosition.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.bean.ParkListBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexAppParkAdapter extends RecyclerView.Adapter<IndexAppParkAdapter.ViewHolder> {

    /**
     * The scroll listener hands positions from this list straight to the strip, so the strip's
     * list must hold the parks in the same order for the highlight to match the row on screen.
     */
    List<ParkListBean.ListPark> parks;

    RecyclerView listView;
    RecyclerView miniListView;

    public IndexAppParkAdapter(List<ParkListBean.ListPark> parks, RecyclerView listView, RecyclerView miniListView) {
        this.parks = parks;
        this.listView = listView;
        this.miniListView = miniListView;

        // addOnScrollListener adds rather than replaces, so building a second adapter for the same
        // list leaves both listeners active.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the strip moves once per drag or fling rather
                // than on every scroll frame. The casts require the main list to use a
                // LinearLayoutManager and the strip to already have an IndexAppParkMiniAdapter set
                // on it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获得第一条可见Item的Position
                    int position = ((LinearLayoutManager) IndexAppParkAdapter.this.listView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    // This only brings the position into view in the strip; the highlight itself
                    // is redrawn by setSelectedPosition, which rebinds every strip row.
                    IndexAppParkAdapter.this.miniListView.getLayoutManager().scrollToPosition(position);
                    IndexAppParkMiniAdapter adapter = (IndexAppParkMiniAdapter)
                            IndexAppParkAdapter.this.miniListView.getAdapter();
                    adapter.setSelectedPosition(position);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Only swaps the list reference; the caller has to notify the adapter afterwards for rows to
     * be rebound with the new parks.
     */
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

        GlideLoader.loadRounded(holder.thumbnail.getContext(), park.appThumbnail, holder.thumbnail,
                R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        holder.titleView.setText(park.parkName);
        holder.eyeView.setText(park.viewNum);

        // A null or empty VR link hides the icon with INVISIBLE rather than GONE, so the icon
        // keeps its space in the row layout.
        if (!TextUtils.isEmpty(park.vrUrl)) {
            holder.vrIcon.setVisibility(View.VISIBLE);
            holder.vrIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openWebUrl(holder.vrIcon.getContext(), park.vrUrl, "");
                }
            });
        } else {
            holder.vrIcon.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on every bind, so a recycled holder always opens the park it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openParkDetail(holder.itemView.getContext(), park.uuid);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_app_park,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout baseView;
        ImageView thumbnail;
        TextView titleView;
        TextView eyeView;
        ImageView vrIcon;

        ViewHolder(View view) {
            super(view);
            this.baseView = view.findViewById(R.id.ll_base_view);
            this.thumbnail = view.findViewById(R.id.iv_content);
            this.titleView = view.findViewById(R.id.tv_title);
            this.eyeView = view.findViewById(R.id.tv_eye);
            this.vrIcon = view.findViewById(R.id.iv_park_vr);
        }
    }
}
