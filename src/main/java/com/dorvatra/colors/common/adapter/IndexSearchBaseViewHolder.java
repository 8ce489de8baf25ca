/*
 * Base holder for search rows: the constructor runs ButterKnife so that subclass @BindView fields
 * get filled, and create inflates the fallback row layout used for unknown view types.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvatra.colors.R;

public class IndexSearchBaseViewHolder extends RecyclerView.ViewHolder {


    public IndexSearchBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public static IndexSearchBaseViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_search_base, parent, false);
        return new IndexSearchBaseViewHolder(view);
    }
}
