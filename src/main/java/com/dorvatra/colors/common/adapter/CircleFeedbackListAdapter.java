/*
 * Lists feedback on circle posts: likes and comments, each shown with the sender's avatar,
 * nickname, time, an optional reply target and a preview of the original post. BaseQuickAdapter
 * inflates the fixed layout and calls convert for each item. convert first hides every view that
 * varies by type, then shows only the ones that match the feedback type and the post's file type,
 * so recycled rows never keep stale content. The images all load through Glide with the same
 * center-crop and rounded-corner options.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.callback.ItemActionListener;

import java.util.List;

public class CircleFeedbackListAdapter extends BaseQuickAdapter<FriendCircleBean, BaseViewHolder> implements ItemActionListener, LoadMoreModule {
    /**
     * The list is handed to BaseQuickAdapter, which owns it from then on; every row uses the same
     * feedback layout.
     */
    public CircleFeedbackListAdapter(@Nullable @org.jetbrains.annotations.Nullable List<FriendCircleBean> data) {
        super(R.layout.item_recycler_firend_circle_feedback_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FriendCircleBean item) {
        int feedbackType = item.getType();    //1.点赞,2.评论
        helper.setText(R.id.tv_feedback_nickname, item.getMemberName());  // 用户昵称
        helper.setText(R.id.tv_feedback_time, item.getCreateTime());
        helper.setText(R.id.tv_feedback_org_text, item.getCircleText());  // 圈子内容

        // Glide's RoundedCorners takes its radius in pixels, so this is 4 px. The same combined
        // options (center crop, then round) are reused for the avatar and every media image in the
        // row.
        RoundedCorners roundedCorners = new RoundedCorners(4);
        RequestOptions.centerCropTransform();
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCorners));

        // Both feedback views are hidden first, and only the one matching the type is shown again.
        // A type other than 1 or 2 therefore shows neither the like icon nor comment text.
        helper.setGone(R.id.iv_agree, true).setGone(R.id.tv_feedback_text, true);
        if (feedbackType == 1) {
            helper.setVisible(R.id.iv_agree, true);
        } else if (feedbackType == 2) {
            helper.setText(R.id.tv_feedback_text, item.getText()).setVisible(R.id.tv_feedback_text, true);
        }
        /// 设置用户头像并圆角
        String headUrl = item.getHeadUrl();
        // A null headUrl is loaded too, so Glide shows the error image instead of a recycled row's
        // portrait.
        ImageView portrait = helper.getView(R.id.iv_feedback_portrait);
        Glide.with(getContext()).load(headUrl).error(R.mipmap.img_default_head).apply(requestOptions).into(portrait);
        // 是否回复
        String memberName = item.getToMemberName();
        // The reply row shows only when a reply name exists.
        if (!TextUtils.isEmpty(memberName)) {
            helper.setText(R.id.tv_feedback_to_user, memberName);//设置回复用户昵称
            helper.setVisible(R.id.ll_toUser, true);
        } else {
            helper.setGone(R.id.ll_toUser, true);
        }

        ///判断圈子信息的文件类型
        int fileType = item.getFileType();
        String fileUrl = item.getFileUrl();
        // All three media views are reset to gone before the branch, so each case reveals only its
        // own view and a recycled row keeps nothing from its last binding.
        helper.setGone(R.id.tv_feedback_org_text, true).setGone(R.id.iv_feedback_org_image, true).setGone(R.id.fl_feedback_org_video, true);
        // Type 0 is text, 1 is an image, 2 is a short video and 3 is a share. Other types, or a
        // null fileUrl for types 1–3, show no media.
        if (fileType == 0) {
            /// 文字
            helper.setVisible(R.id.tv_feedback_org_text, true);
            // The text case also hides the thumbnail inside the video frame.
            helper.setGone(R.id.iv_video, true);
            helper.setGone(R.id.iv_feedback_org_image, true);
        } else if (fileUrl != null) {
            if (fileType == 1) {
                /// 图片
                ImageView image = helper.getView(R.id.iv_feedback_org_image);
                Glide.with(getContext()).load(fileUrl).placeholder(R.mipmap.ic_launchers).apply(requestOptions).into(image);
                image.setVisibility(View.VISIBLE);
            } else if (fileType == 2) {
                /// 短视频
                ImageView videoImage = helper.getView(R.id.iv_video);
                Glide.with(getContext()).load(fileUrl).placeholder(R.mipmap.ic_launchers).apply(requestOptions).into(videoImage);
                videoImage.setVisibility(View.VISIBLE);
                // Showing the thumbnail is not enough, because its enclosing frame was hidden
                // above and must be made visible as well.
                helper.setVisible(R.id.fl_feedback_org_video, true);
            } else if (fileType == 3) {
                // 分享
                ImageView image = helper.getView(R.id.iv_feedback_org_image);
                // Shares load shareImageUrl rather than fileUrl, yet fileUrl must still be
                // non-null for this branch to be reached.
                Glide.with(getContext()).load(item.getShareImageUrl()).placeholder(R.mipmap.ic_launchers).apply(requestOptions).fitCenter().into(image);
                image.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClickCopy(String text) {

    }

    @Override
    public void onItemClickDelete(int position, String id) {

    }
}
