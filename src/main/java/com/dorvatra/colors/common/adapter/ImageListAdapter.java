/*
 * Shows the media chosen for a new post as a three-column grid, reading and editing the activity's
 * mediaList and fileList directly. An entry whose real path is "#####" is the add tile, and
 * tapping it asks the activity to pick more images. Each other tile's delete button removes its
 * entry from both lists, restores the add tile when fewer than nine entries remain, and rebinds
 * the whole grid. getItemCount and onBindViewHolder both read activity.mediaList, so it must be
 * non-null before the adapter is attached.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.bean.DynamicRequestPack;
import com.dorvatra.colors.common.activity.CreateDynamicActivity;
import com.dorvatra.colors.utils.ScreenUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder>{

    public CreateDynamicActivity activity;
    public boolean showPlus = false;

    public ImageListAdapter(CreateDynamicActivity activity, List<LocalMedia> dataList) {
        this.activity = activity;
    }

    public ImageListAdapter(CreateDynamicActivity activity, List<LocalMedia> dataList, boolean showPlus) {
        this.activity = activity;
        this.showPlus = showPlus;
    }

    /**
     * Captures the position at bind time; action 1 deletes that entry, action 2 opens the picker.
     */
    class ActionClickListener implements View.OnClickListener {
        public int position;
        public String tag;
        public int action;

        public ActionClickListener(int position, int action) {
            this.position = position;
            this.action = action;
        }

        public ActionClickListener(int position, int action, String tag) {
            this.position = position;
            this.action = action;
            this.tag = tag;
        }

        @Override
        public void onClick(View view) {
            if (action == 1) {
                // Both lists are trimmed at the same index, so they are expected to stay aligned
                // by position; fileList is only trimmed when it is long enough to hold that index.
                activity.mediaList.remove(position);
                List<DynamicRequestPack.FileList> fileList = activity.fileList;
                if (fileList != null && fileList.size() > position) {
                    activity.fileList.remove(position);
                }
                // Nine cells is the cap. For example, with nine real images and no add tile,
                // deleting one leaves eight, so a "#####" entry is appended and the grid shows
                // nine cells again.
                if (activity.mediaList.size() < 9) {
                    // Re-add the "#####" placeholder entry if it is missing
                    boolean dealed = false;
                    for (LocalMedia dataList : activity.mediaList) {
                        if (TextUtils.equals(dataList.getRealPath(), "#####")) {
                            dealed = true;
                            break;
                        }
                    }
                    if (!dealed) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath("#####");
                        activity.mediaList.add(localMedia);
                    }
                }
                // When no files remain in fileList, the activity's media selector is shown.
                if (activity.fileList == null || activity.fileList.size() <= 0)
                    activity.showMediaSelector();
                // A full refresh is needed because every later entry shifts down and the positions
                // captured in the listeners must be rebound.
                notifyDataSetChanged();
            } else if (action == 2) {
                // Picks allowed are nine minus the files already held: four files leave five
                // picks, and a null fileList allows nine.
                int pickCount = 9 - (activity.fileList == null ? 0 : activity.fileList.size());
                activity.pickImages(pickCount);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.v_base_holder.getLayoutParams();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;

        // Column padding of 4dp: the left column is padded on the right, the middle on both sides,
        // the right column on the left, giving an 8dp gap between neighbours.
        if (position % 3 == 0) {
            holder.v_base_holder.setPadding(0,0,ScreenUtils.dpToPx(4),0);
        } else if (position % 3 == 1) {
            holder.v_base_holder.setPadding(ScreenUtils.dpToPx(4),0,ScreenUtils.dpToPx(4),0);
        } else if (position % 3 == 2) {
            holder.v_base_holder.setPadding(ScreenUtils.dpToPx(4),0,0,0);
        }

        LocalMedia file = activity.mediaList.get(position);
        // Recycled holders may carry the add tile's cell listener, so real images clear it in the
        // else branch.
        if (TextUtils.equals(file.getRealPath(), "#####")) {
            holder.iv_image_del.setVisibility(View.GONE);
            holder.iv_plus.setVisibility(View.VISIBLE);
            holder.iv_mask.setVisibility(View.VISIBLE);
            holder.v_base_holder.setOnClickListener(new ActionClickListener(position, 2));
        } else {
            holder.iv_image_del.setVisibility(View.VISIBLE);
            holder.iv_plus.setVisibility(View.GONE);
            holder.iv_mask.setVisibility(View.GONE);
            holder.v_base_holder.setOnClickListener(null);
        }
        // Paths containing "http" load as remote URLs and the rest as local files, both with 5dp
        // rounding and the same grey drawable as placeholder and error image.
        if (!TextUtils.isEmpty(file.getRealPath()) && file.getRealPath().contains("http")) {
            GlideLoader.loadRounded(holder.iv_image.getContext(),file.getRealPath(),holder.iv_image,R.drawable.bg_dadada_r5,R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5));
        } else {
            GlideLoader.loadFileRounded(holder.iv_image.getContext(),file.getRealPath(),holder.iv_image,R.drawable.bg_dadada_r5,R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5));
        }
        // The delete listener is attached on every cell, including the add tile, where the button
        // is hidden.
        holder.iv_image_del.setOnClickListener(new ActionClickListener(position, 1));
    }

    @Override
    public int getItemCount() {
        return activity.mediaList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_create_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding class.
     */
    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.v_base_holder)
        View v_base_holder;
        @BindView(R.id.iv_image_del)
        ImageView iv_image_del;
        @BindView(R.id.iv_plus)
        ImageView iv_plus;
        @BindView(R.id.iv_mask)
        View iv_mask;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
