/*
 * Shows a list of map points of interest, each with a title and an address, and marks one selected
 * row with an icon. Tapping a row makes it the selected one and redraws the whole list. When
 * showNoLocation is set, row 0 is drawn as a "do not show location" choice instead of its point.
 * The list must still hold an entry at index 0 in that case.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.dorvatra.colors.R;

import java.util.List;

/**
 * 地址列表
 */
public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ViewHolder> {

    List<PoiItem> items;
    /**
     * Starts at 0, so the first row is selected until setSelectedPosition or a tap changes it.
     */
    int selectedPosition;
    boolean showNoLocation;

    public SearchAddressAdapter(List<PoiItem> items, boolean showNoLocation) {
        this.items = items;
        this.showNoLocation = showNoLocation;
    }

    /**
     * Does not redraw the list; the new selection mark appears on the next bind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem item = items.get(position);
        if (showNoLocation && position == 0) {
            holder.titleText.setText("不显示位置");
            holder.titleText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
            holder.addressText.setVisibility(View.GONE);
        } else {
            // Text color and address visibility are reset here because a recycled row may last
            // have been the special row 0.
            holder.titleText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c222222));
            holder.titleText.setText(item.getTitle());
            holder.addressText.setText(item.getSnippet());
            holder.addressText.setVisibility(View.VISIBLE);
        }
        if (selectedPosition == position) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener((v) -> {
            // notifyDataSetChanged rebinds every row, so the icon leaves the previous selection
            // and appears on the new one.
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView addressText;
        ImageView selectIcon;

        ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            addressText = itemView.findViewById(R.id.tv_address);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
