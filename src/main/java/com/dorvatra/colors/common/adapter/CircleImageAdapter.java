/*
 * Shows the images attached to a circle post as a grid or strip, each loaded through the app
 * component's image loader with a default placeholder. Binding reads each image's full URL by
 * position from the list. The business type, id and name passed to the constructor serve only as
 * arguments to the navigator. Tapping any image opens the full circle list for that business
 * rather than a single-image viewer.
 */
package com.dorvatra.colors.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class CircleImageAdapter extends RecyclerView.Adapter<CircleImageAdapter.ViewHolder> {

    /**
     * The list must be non-null, since getItemCount reads its size directly; the three business
     * fields are passed unchanged to openCircleList on tap.
     */
    List<UploadFileBean> images;
    String bizType;
    String bizId;
    String bizName;

    public CircleImageAdapter(String bizType, String bizId, String bizName, List<UploadFileBean> images) {
        this.images = images;
        this.bizType = bizType;
        this.bizId = bizId;
        this.bizName = bizName;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 图片
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(),
                        ImageConfigImpl.builder()
                                .url(images.get(position).getFileAllUrl())
                                .placeholder(R.mipmap.img_default)
                                .imageView(holder.image)
                                .build());

        // Every image opens the same circle list for this business, whichever position was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转查看完整的朋友圈动态
                ActivityNavigator.openCircleList(holder.itemView.getContext(),
                        bizType, bizId, bizName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_image, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder keeps only the image view; the click target is the whole item view.
            image = itemView.findViewById(R.id.image);
        }
    }
}
