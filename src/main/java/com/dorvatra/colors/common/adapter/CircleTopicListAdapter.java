/*
 * Lists topics in a one-layout RecyclerView built on BaseRecyclerViewAdapter. That base holds the
 * rows in mData and calls the onCreateBaseViewHolder, onBindBaseViewHolder and getBaseItemViewType
 * hooks. Each row shows the topic name and its post count, and a tap opens that topic's post
 * screen by name and id.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;

import org.jetbrains.annotations.NotNull;

public class CircleTopicListAdapter extends BaseRecyclerViewAdapter<TopicPageBean.TopicBean> {


    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder hold = (ViewHolder) holder;
        TopicPageBean.TopicBean data = mData.get(position);
        hold.nameView.setText(data.getName());
        // For a topic with 12 posts the count text reads 共12条生意圈.
        hold.countView.setText("共"+data.getCircleNumber()+"条生意圈");
        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the row's own context, so the adapter keeps no Context field.
                ActivityNavigator.openCircleTheme(hold.itemView.getContext(), data.getName(), data.getId());
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false);
        return new CircleTopicListAdapter.ViewHolder(contentView);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // There is only one layout, so every row reports type 0.
        return 0;
    }

    /**
     * Caches the name and count views found in item_topic_list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        TextView countView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.countView= itemView.findViewById(R.id.tv_num);
        }
    }
}
