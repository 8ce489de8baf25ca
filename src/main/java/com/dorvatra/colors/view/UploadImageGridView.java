/*
 * Grid of picked images or a single video plus an add tile, used as an upload picker. The host
 * forwards picker results to onActivityResult, which appends models to uploadImageList and records
 * whether images or a video were picked. The adapter renders that list and adds an add tile while
 * there is room. Tapping close removes an entry and restores the configured limit, tapping an
 * entry opens a viewer or player, and setProgress stores per-item upload progress that the tiles
 * draw.
 */
package com.dorvatra.colors.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvatra.colors.R;
import com.dorvatra.colors.common.model.UploadImageModel;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.FileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageGridView extends GridView {
    private RequestOptions mRequestOptions;
    /**
     * Shared with callers through getUploadImageList and setUploadImageList, which hand over the
     * list reference itself, so edits on either side show up here.
     */
    List<UploadImageModel> uploadImageList = new ArrayList<>();
    Context mContext;
    /**
     * The current limit. A picked video lowers it to 1, and configuredMaxNum keeps the value set
     * by setMaxNum so that deletions can restore it.
     */
    int maxNum = 9;
    int configuredMaxNum = 9;
    UploadImageAdapter adapter;
    /**
     * 0 until something is picked, 1 after images and 2 after a video.
     */
    int type = 0;

    public UploadImageGridView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public UploadImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public UploadImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        mRequestOptions = new RequestOptions()
                .centerCrop();
        adapter = new UploadImageAdapter();
        setAdapter(adapter);
    }

    public int getFileType() {
        return type;
    }

    public List<UploadImageModel> getUploadImageList() {
        return uploadImageList;
    }


    OnDelClickListener onDelClickListener;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first picked item decides the kind. An .mp4 path switches to
                // single-video mode and drops any images already in the list.
                if (selectList.get(0).getRealPath().endsWith(".mp4")){
                    maxNum = 1;
                    type = 2;
                    uploadImageList.clear();
                }else{
                    type = 1;
                }
                for (LocalMedia media : selectList) {
                    UploadImageModel model = new UploadImageModel();
                    // Prefers the compressed file when the picker produced one, otherwise the real
                    // path.
                    if (media.isCompressed()) {
                        model.imagePath = media.getCompressPath();
                    } else {
                        model.imagePath = media.getRealPath();
                    }
                    uploadImageList.add(model);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onDestroy() {
        FileUtils.deleteDirectory(new File(FileUtils.getImageTempDir()));
    }

    public void setUploadImageList(List<UploadImageModel> uploadImageList) {
        this.uploadImageList = uploadImageList;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 自定义GridView不滚动，控制宽高
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Height is AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits beside the two
        // mode bits of a MeasureSpec, so the grid measures all its rows and takes their full
        // height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        this.configuredMaxNum = maxNum;
    }

    public interface OnDelClickListener {
        void onDelClick(int position);

        void onAddOnclick();
    }

    class UploadImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example with maxNum 9: 0 items give 1 cell, the add tile alone; 3 items give 4 cells
            // with the add tile last; 9 items give 9 cells and no add tile.
            if (uploadImageList.size() > 0 && uploadImageList.size() < maxNum) {
                return uploadImageList.size() + 1;
            } else if (uploadImageList.size() == maxNum) {
                return uploadImageList.size();
            } else {
                return 1;
            }

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_imageview, null);
            ProgressImageView imageView = view.findViewById(R.id.iv_image);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            ImageView ivVideo = view.findViewById(R.id.iv_video);
            // The cell whose index equals the list size is the add tile, and every lower index
            // shows a list entry.
            if (position != uploadImageList.size()) {
                UploadImageModel model = uploadImageList.get(position);
                if (model.imagePath.endsWith(".mp4")){
                    ivVideo.setVisibility(View.VISIBLE);
                }else{
                    ivVideo.setVisibility(View.GONE);
                }
                // sortOrder holds the upload progress: 100 hides the progress indicator, and any
                // other value is drawn as progress.
                if (model.sortOrder == 100) {
                    imageView.isShowProgress(false);
                } else {
                    imageView.isShowProgress(true);
                    imageView.setProgress(model.sortOrder);
                }
                Glide.with(mContext).load(model.imagePath).apply(mRequestOptions.placeholder(R.mipmap.img_default).centerCrop()).into(imageView);
                iv_close.setVisibility(View.VISIBLE);
                iv_close.setOnClickListener(v -> {
                    // position is the index captured when the cell was built, so removal relies on
                    // the grid rebuilding its cells after each change.
                    uploadImageList.remove(position);
                    notifyDataSetChanged();
                    // After a deletion the limit goes back to the configured limit, so images can be added again
                    // after a video is removed. type is left as it was.
                    maxNum = configuredMaxNum;
                    if (onDelClickListener != null) {
                        onDelClickListener.onDelClick(position);
                    }
                });
                imageView.setOnClickListener(v -> {
                    if (model.imagePath.endsWith(".mp4")){
                        ActivityNavigator.openVideoPlay(mContext,model.imagePath);
                    }else{
                        ArrayList<String> list = new ArrayList<>();
                        for (UploadImageModel uploadImageModel : uploadImageList) {
                            list.add(uploadImageModel.imagePath);
                        }
                        // The viewer gets every path in the list and starts at the tapped index.
                        ActivityNavigator.openBigImages(mContext, list, position);
                    }
                });
            } else {
                imageView.isShowProgress(false);
                iv_close.setVisibility(View.GONE);
                ivVideo.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.ic_add_image);
                imageView.setOnClickListener(v -> {
                    if (onDelClickListener != null) {
                        onDelClickListener.onAddOnclick();
                    }
                });
            }

            return view;
        }
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    /**
     * Stores progress into the entry's sortOrder and redraws, and reaching 100 hides that tile's
     * progress indicator.
     */
    public void setProgress(int progress, int position) {
        uploadImageList.get(position).sortOrder = progress;
        adapter.notifyDataSetChanged();
    }


}
