/*
 * Shows a post's attached files as a preview grid whose cell height and spacing depend on how many
 * files there are. Unless showAll is set, at most three cells are shown, and the third carries a
 * "+N" count of the files left out. When showOverlay is set, cells get a mask and play icon and a
 * tap plays that file's URL; otherwise a tap opens every file's URL in a big-image viewer at the
 * tapped position.
 */
package com.dorvatra.colors.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageListInnerAdapter extends RecyclerView.Adapter<ImageListInnerAdapter.ViewHolder>{

    public Activity activity;
    /**
     * May be null, in which case getItemCount returns 0 and nothing is bound.
     */
    public List<DynamicListPack.DynamicList.FileList> fileList;
    public boolean showOverlay = false;
    public boolean showAll = false;

    public ImageListInnerAdapter(Activity activity, List<DynamicListPack.DynamicList.FileList> fileList, boolean showOverlay) {
        this.activity = activity;
        this.fileList = fileList;
        this.showOverlay = showOverlay;
    }

    public ImageListInnerAdapter(Activity activity, List<DynamicListPack.DynamicList.FileList> fileList, boolean showOverlay, boolean showAll) {
        this.activity = activity;
        this.fileList = fileList;
        this.showOverlay = showOverlay;
        this.showAll = showAll;
    }

    class PreviewClickListener implements View.OnClickListener {
        public int position;
        int mode;

        public PreviewClickListener(int position, int mode) {
            this.position = position;
            this.mode = mode;
        }

        @Override
        public void onClick(View view) {

            // The position indexes the full fileList, not only the visible cells.
            if (showOverlay)
                ActivityNavigator.openVideoPlay(activity,fileList.get(position).fileUrl);
            else {
                // The viewer receives all URLs, including those counted in "+N", so the user can
                // reach them from the viewer.
                ArrayList<String> list = new ArrayList<>();
                for (DynamicListPack.DynamicList.FileList file:fileList) {
                    list.add(file.fileUrl);
                }
                ActivityNavigator.openBigImages(activity,list,position);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The delete button is always hidden because this grid only previews files.
        holder.iv_image_del.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = holder.v_base_holder.getLayoutParams();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;

        // One file fills a 195dp cell with no padding. Two files use 105dp cells with 7dp on the
        // inner side, giving a 14dp gap. Three or more use 95dp cells in three columns. The height
        // is written into the view's existing layout params object.
        if (fileList.size() == 1) {
            lp.height = ScreenUtils.dpToPx(195);
            holder.v_base_holder.setPadding(0,0,0,0);
        } else if (fileList.size() == 2) {
            lp.height = ScreenUtils.dpToPx(105);
            if (position % 2 == 0) {
                holder.v_base_holder.setPadding(0,0,ScreenUtils.dpToPx(7),0);
            } else if (position % 2 == 1) {
                holder.v_base_holder.setPadding(ScreenUtils.dpToPx(7),0,0,0);
            }
        } else {
            lp.height = ScreenUtils.dpToPx(95);
            if (position % 3 == 0) {
                holder.v_base_holder.setPadding(0,0,ScreenUtils.dpToPx(7),0);
            } else if (position % 3 == 1) {
                holder.v_base_holder.setPadding(ScreenUtils.dpToPx(7),0,ScreenUtils.dpToPx(7),0);
            } else if (position % 3 == 2) {
                holder.v_base_holder.setPadding(ScreenUtils.dpToPx(7),0,0,0);
            }
        }

        if (showOverlay) {
            holder.v_mask.setVisibility(View.VISIBLE);
            holder.iv_image_play.setVisibility(View.VISIBLE);
        } else {
            holder.v_mask.setVisibility(View.GONE);
            holder.iv_image_play.setVisibility(View.GONE);
        }
        // Reset first because a recycled holder may still show a previous count.
        holder.tv_last_num.setVisibility(View.GONE);
        // On the third cell, show how many more images are hidden
        if (!showAll && position == 2 && fileList.size() > position + 1) {
            holder.tv_last_num.setVisibility(View.VISIBLE);
            // For example, with seven files and showAll false: 7 - 3 = 4, so the third cell reads
            // "+4".
            int lastNum = fileList.size() - (position + 1);
            holder.tv_last_num.setText("+" + lastNum);
        }
        DynamicListPack.DynamicList.FileList file = fileList.get(position);
        GlideLoader.loadWithPlaceholder(holder.iv_image.getContext(),file.fileUrl,holder.iv_image,R.mipmap.ic_place_holder_long,R.mipmap.ic_place_holder_long);
        holder.iv_image.setOnClickListener(new PreviewClickListener(position, 1));
    }

    @Override
    public int getItemCount() {
        // Without showAll, the count is capped at three, matching the "+N" shown on the third
        // cell.
        if (fileList == null)
            return 0;
        else if (showAll)
            return fileList.size();
        else if (fileList.size() >= 3)
            return 3;
        else
            return fileList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.v_base_holder)
        View v_base_holder;
        @BindView(R.id.iv_image_del)
        ImageView iv_image_del;
        @BindView(R.id.iv_image_play)
        ImageView iv_image_play;
        @BindView(R.id.v_mask)
        View v_mask;
        @BindView(R.id.tv_last_num)
        TextView tv_last_num;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
