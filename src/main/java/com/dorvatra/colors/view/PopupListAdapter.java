/*
 * Builds each row in code as a centred text view showing a KeyValueBean's name and reports the
 * tapped bean, not its index, to OnSelectListener. The list is held as passed in and may be null,
 * which counts as empty; the listener is read at tap time, so it can be set after binding.
 */
package com.dorvatra.colors.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.bean.KeyValueBean;

import java.util.List;

/**
 * ListPopup的选项列表，每行显示一个名称，点击回调所选项
 */
public class PopupListAdapter extends RecyclerView.Adapter<PopupListAdapter.ViewHolder> {

    private final List<KeyValueBean> items;
    private OnSelectListener onSelectListener;

    public PopupListAdapter(List<KeyValueBean> items) {
        this.items = items;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // the popup's list gets no layout manager from ListPopup
        if (recyclerView.getLayoutManager() == null) {
            // A manager set by the host list is left alone; a vertical linear one is added only
            // when none exists.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 48dp is converted to pixels, for example 144px on a 3x screen, so rows keep the same
        // physical height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, parent.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(0xff222222);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValueBean item = items.get(position);
        holder.textView.setText(item.getName());
        // The listener is set again on each bind so a recycled row reports the item it now shows.
        holder.textView.setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row view itself, which is the whole item.
         */
        final TextView textView;

        ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    public interface OnSelectListener {
        void onSelect(KeyValueBean item);
    }
}
