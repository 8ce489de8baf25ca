/*
 * Adapts a list of items for a RecyclerView and adds its own placeholder rows: one loading or
 * empty row while the list has no items, and a no-more footer after the last item when that flag
 * is set. getItemCount, getItemViewType and onCreateViewHolder share the list and the isLoad and
 * noMore flags to decide what sits at each position. Only real item positions reach the subclass's
 * type, create and bind methods. Callers feed data through addAll, or call fail to end loading
 * with nothing.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view types for the placeholder rows; a subclass's getBaseItemViewType must not
     * return 111, 222 or 333, or its rows would be built as placeholders.
     */
    public static final int LOADING_TYPE = 111;
    public static final int EMPTY_TYPE = 222;
    public static final int NO_MORE_TYPE = 333;

    protected List<T> mData = new ArrayList<T>();
    /**
     * False until addAll or fail runs; while the list is empty it selects the loading row, and
     * once true the empty row.
     */
    public boolean isLoad;
    EmptyView.OnClickRefreshListener refreshListener;
    private boolean noMore;

    public abstract int getBaseItemViewType(int position);

    public abstract void onBindBaseViewHolder(@NotNull RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        if (mData.size() == 0 && isLoad) {
            return EMPTY_TYPE;
        }
        if (mData.size() == 0) {
            return LOADING_TYPE;
        }
        // With noMore set, getItemCount reports one extra row, so the position equal to the list
        // size is the footer; e.g. three items put the footer at position 3.
        if (noMore && position == mData.size()) {
            return NO_MORE_TYPE;
        }
        return getBaseItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == LOADING_TYPE) {
            return new EmptyViewHolder(parent.getContext(), parent, 2);
        } else if (viewType == EMPTY_TYPE) {
            return new EmptyViewHolder(parent.getContext(), parent, 1);
        } else if (viewType == NO_MORE_TYPE) {
            return new NoMoreViewHolder(parent.getContext(), parent);
        } else {
            return onCreateBaseViewHolder(parent, viewType);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Placeholder rows get their fixed content when the holder is built, so they skip binding.
        if (viewType == LOADING_TYPE || viewType == EMPTY_TYPE || viewType == NO_MORE_TYPE) {
            return;
        }
        onBindBaseViewHolder(holder, position);
    }

    public void addAll(List<T> data) {
        // Marking the load as done means an empty batch shows the empty row instead of the loading
        // row.
        isLoad = true;
        int length = data.size();
        if (length > 0) {
            int startIndex = mData.size();
            mData.addAll(data);
            // the first rows replace the placeholder row (or rows cleared without a notice)
            if (startIndex > 0) {
                notifyItemRangeInserted(startIndex, length);
            } else {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Only empties the list and sends no change notice, so the caller must notify or call
        // addAll next; isLoad keeps its value.
        if (mData == null) {
            return;
        }
        mData.clear();
    }

    @Override
    public int getItemCount() {
        if (mData.size() != 0) {
            if (noMore) {
                return mData.size() + 1;
            } else {
                return mData.size();
            }
        } else {
            // One placeholder row while the list is empty; noMore has no effect then.
            return 1;
        }
    }

    public void fail() {
        isLoad = true;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the backing list itself, so changes made through it bypass the adapter's
        // notifications.
        return mData;
    }


    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyView emptyView;

        public EmptyViewHolder(Context context, ViewGroup parent, int viewType) {
            this(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false), viewType);
        }

        public EmptyViewHolder(View itemView, int viewType) {
            super(itemView);
            emptyView = itemView.findViewById(R.id.empty_view);
            // 1 shows the empty state and 2 the loading state, matching the values passed from
            // onCreateViewHolder.
            if (viewType == 1) {
                emptyView.setEmpty(null);
            } else if (viewType == 2) {
                emptyView.setLoading();
            }
            // The listener is read only here, so setRefreshListener must run before the
            // placeholder holder is created for it to apply.
            if (refreshListener != null)
                emptyView.setRefreshListener(null, refreshListener);
        }
    }

    /*底部没有更多种数据*/
    public class NoMoreViewHolder extends RecyclerView.ViewHolder {

        public NoMoreViewHolder(Context context, ViewGroup parent) {
            this(LayoutInflater.from(context).inflate(R.layout.view_no_more, parent, false));
        }

        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    public void setRefreshListener(EmptyView.OnClickRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
