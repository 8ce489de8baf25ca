/*
 * Feeds a RecyclerView with friend-circle posts. It picks one of several row layouts from each
 * post's file type, binds the parts every row shares through bindContent, then fills the parts
 * that belong to that type. The adapter owns its list: replaceItems swaps the whole contents and
 * appendItems adds to the end, and each raises the matching change notice. Taps on avatars, names,
 * topics, shares, images and videos open screens through ActivityNavigator. Comment taps and
 * deletes go to a CommentActionListener, and the praise/comment popup reports to an IndexListener;
 * both listeners are set from outside. One popup window is created on first use and reused for
 * every row.
 */
package com.dorvatra.colors.common.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.callback.IndexListener;
import com.dorvatra.colors.callback.ItemActionListener;
import com.dorvatra.colors.constants.SubModules;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.Logger;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.utils.TimeUtils;
import com.dorvatra.colors.view.CommentOrPraisePopupWindow;
import com.dorvatra.colors.view.NineGridView;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.VerticalCommentWidget;
import com.dorvatra.colors.view.span.TextMovementMethod;


import java.util.ArrayList;
import java.util.List;

/**
 * Implements ItemActionListener so that the copy menu opened from StatusBarUtils.showCopyMenu can
 * call back into onItemClickCopy with the long-pressed text.
 */
public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.FriendCircleViewHolder> implements ItemActionListener {
    /**
     * Created once in the constructor and changed only in place. getItems hands out this same
     * list, so changes made through it reach the RecyclerView only if the caller also notifies the
     * adapter.
     */
    private List<FriendCircleBean> items;
    private LayoutInflater inflater;
    /**
     * One centerCrop options object shared by the avatar, share icon and image grid loads.
     */
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;
    private IndexListener praiseClickListener;
    /**
     * Created on the first tap of a praise/comment button from an Activity context, then reused by
     * all rows. Each tap points it at the tapped row's position and praise state.
     */
    private CommentOrPraisePopupWindow popupWindow;
    private Context context;
    /**
     * When true, tapping a row opens the post detail, and file type 9 gets the header layout with
     * the add button.
     */
    boolean isMine;

    public void setCommentListener(CommentActionListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * May be null; comment taps and delete requests are then dropped.
     */
    CommentActionListener commentListener;

    /**
     * position is the adapter row of the post; index is the comment's place in that post's
     * getCommentList().
     */
    public interface CommentActionListener {
        void onCommentItemClick(int position, int index, CommentBean bean);

        void onCommentDelete(int position, String commentId);
    }


    @Override
    public void onItemClickDelete(int position, String content) {


    }

    /**
     * The toast is shown before the clip is written, so it also appears if the clipboard call
     * fails.
     */
    @Override
    public void onItemClickCopy(String content) {
        //复制
        ToastIos.getInstance().show("复制成功");
        // Reaches the clipboard through the Context given to the constructor. The clip label is
        // fixed, and only the text varies.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    /**
     * 点赞评论点击监听
     */
    public void setPraiseClickListener(IndexListener listener) {
        this.praiseClickListener = listener;
    }

    /**
     * Every row layout used by the subclasses must contain all of these ids, because bindContent
     * uses each field without a null check.
     */
    static class FriendCircleViewHolder extends RecyclerView.ViewHolder {
        public VerticalCommentWidget commentWidget;//评论组件

        public LinearLayout commentLayout;
        public TextView txtShowAll;
        public TextView txtUserName;
        public TextView txtPraise;
        public View viewLine;
        public ImageView imgAvatar;
        public TextView txtPublishTime;
        public ImageView imgPraiseOrComment;
        public TextView txtLocation;
        public TextView txtContent;
        public TextView txtState;
        public LinearLayout layoutPraiseAndComment;

        public FriendCircleViewHolder(View itemView) {
            super(itemView);
            commentWidget = itemView.findViewById(R.id.vertical_comment_widget);
            commentLayout = itemView.findViewById(R.id.ll_comment);
            txtShowAll = itemView.findViewById(R.id.txt_showAll);
            txtUserName = itemView.findViewById(R.id.txt_user_name);
            txtPraise = itemView.findViewById(R.id.praise_content);
            viewLine = itemView.findViewById(R.id.view_line);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtPublishTime = itemView.findViewById(R.id.txt_publish_time);
            imgPraiseOrComment = itemView.findViewById(R.id.img_click_praise_or_comment);
            txtLocation = itemView.findViewById(R.id.txt_location);
            txtContent = itemView.findViewById(R.id.txt_content);
            txtState = itemView.findViewById(R.id.txt_state);
            layoutPraiseAndComment = itemView.findViewById(R.id.layout_praise_and_comment);
            //设置点赞评论内容超链接
            txtPraise.setMovementMethod(new TextMovementMethod());
        }
    }

    /**
     * Also used as the fallback for any view type that onCreateViewHolder does not match.
     */
    static class TextOnlyViewHolder extends FriendCircleViewHolder {
        public TextOnlyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class VideoViewHolder extends FriendCircleViewHolder {
        FrameLayout layoutVideo;
        ImageView ivVideo;

        public VideoViewHolder(View itemView) {
            super(itemView);
            layoutVideo = itemView.findViewById(R.id.layout_video);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }
    }

    static class ImagesViewHolder extends FriendCircleViewHolder {
        NineGridView nineGridView;

        public ImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = itemView.findViewById(R.id.nine_grid_view);
        }
    }

    /**
     * Adds the shared-link card views on top of the common row views.
     */
    static class ShareViewHolder extends FriendCircleViewHolder {
        public TextView tvShareFrom;
        public ImageView ivShareIcon;
        public TextView tvShareBody;
        public LinearLayout llShareLink;
        /**
         * Holds the share source of the latest bind, so the source label's click handler reads the
         * current value rather than the value from an earlier bind.
         */
        public String shareFrom;

        public ShareViewHolder(View itemView) {
            super(itemView);
            tvShareFrom = itemView.findViewById(R.id.tv_share_from);
            tvShareBody = itemView.findViewById(R.id.tv_share_body_content);
            ivShareIcon = itemView.findViewById(R.id.iv_share_body_icon);
            llShareLink = itemView.findViewById(R.id.ll_share_link);
        }
    }

    /**
     * Built only when isMine is true and the view type is 9.
     */
    static class MyFirstViewHolder extends FriendCircleViewHolder {

        public LinearLayout llAdd;

        public MyFirstViewHolder(@NonNull View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.ll_add);
        }
    }

    /**
     * The inflater and Glide options are made once here and reused for every row.
     */
    public FriendCircleAdapter(Context context,boolean isMine) {
        items = new ArrayList<>();
        this.context = context;
        this.isMine = isMine;
        inflater = LayoutInflater.from(context);
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's list, so later changes to
     * the argument do not reach the adapter. A null argument throws from addAll after the list has
     * already been cleared.
     */
    public void replaceItems(List<FriendCircleBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FriendCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.logDebug("onCreateViewHolder");
        // View types 0 to 3 map to text, images, video and shared link. These values come straight
        // from the post's file type.
        switch (viewType) {
            case 0:
                return new TextOnlyViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_only_word, parent, false));
            case 1:
                return new ImagesViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_images, parent, false));
            case 2:
                return new VideoViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_video, parent, false));
            case 3:
                return new ShareViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_link, parent, false));
        }
        // Type 9 gets the header only when isMine is true. Otherwise type 9, like any unmatched
        // value, falls through to the text-only layout. Example: with isMine false, a type 9 post
        // gets a TextOnlyViewHolder, so onBindViewHolder never wires the add button.
        if (isMine && viewType == 9) {
            return new MyFirstViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_first_my, parent, false));
        }
        return new TextOnlyViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_only_word, parent, false));
    }

    /**
     * start is the old size. For example, with 20 rows already present and 10 new ones, rows 20 to
     * 29 are reported as inserted, and only those are bound.
     */
    public void appendItems(List<FriendCircleBean> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public List<FriendCircleBean> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull FriendCircleViewHolder holder, int position) {
        // Skips binds for positions that no longer exist in the list.
        if (this.items == null || position >= items.size()) {
            return;
        }
        FriendCircleBean bean = this.items.get(position);
        // The shared part is bound first. The type-specific part is then chosen by the holder's
        // class, not by the bean's file type.
        bindContent(holder, bean, position);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
            // The handler reads the first image only at tap time. When the list is empty the
            // layout is hidden, so it cannot be tapped.
            videoViewHolder.layoutVideo.setOnClickListener(view -> {
                ActivityNavigator.openVideoPlay(context, bean.getImages().get(0));
            });
            if (bean.getImages().size() > 0) {
                videoViewHolder.layoutVideo.setVisibility(View.VISIBLE);
                // The first entry of getImages() serves both as the thumbnail and as the address
                // given to the video player.
                Glide.with(context)
                        .load(bean.getImages().get(0))
                        .centerCrop()
                        .into(videoViewHolder.ivVideo);
            } else {
                videoViewHolder.layoutVideo.setVisibility(View.GONE);
            }
        } else if (holder instanceof ImagesViewHolder) {
            ImagesViewHolder gridHolder = ((ImagesViewHolder) holder);
            gridHolder.nineGridView.setOnImageClickListener((clickPosition, parent) -> {
                // The cast requires getImages() to return an ArrayList; any other list type throws
                // ClassCastException when an image is tapped.
                ActivityNavigator.openBigImages(context, (ArrayList<String>) bean.getImages(), clickPosition);
            });
            // Builds a new grid adapter on every bind, so the grid always shows this bean's
            // images.
            gridHolder.nineGridView.setAdapter(new ImageGridAdapter(context, requestOptions, transitionOptions, bean.getImages()));
        } else if (holder instanceof ShareViewHolder) {
            // Any exception here is logged and the rest of the share binding is skipped. That
            // includes valueOf failing on an unknown or null source name. The earlier steps have
            // already shown the link, set the title, removed the old handler, cleared the icon and
            // hidden the source label, so nothing is left over from an earlier bind.
            try {

                ShareViewHolder shareViewHolder = ((ShareViewHolder) holder);
                shareViewHolder.shareFrom = bean.getShareFrom();
                shareViewHolder.llShareLink.setVisibility(View.VISIBLE);
                shareViewHolder.tvShareBody.setText(bean.getShareTitle());
                shareViewHolder.llShareLink.setOnClickListener(null);
                Glide.with(context).clear(shareViewHolder.ivShareIcon);
                if (shareViewHolder.tvShareFrom != null) {
                    shareViewHolder.tvShareFrom.setVisibility(View.GONE);
                }
                // The share source string must exactly match the name of a SubModules constant.
                SubModules subModules = SubModules.valueOf(shareViewHolder.shareFrom);
                shareViewHolder.llShareLink.setOnClickListener(view -> {
                    // The link tap builds the final address from the module's path rule applied to
                    // the share link.
                    ActivityNavigator.openWebUrl(context, subModules.buildPath(bean.getShareLinkUrl()), bean.getShareFrom());
                });
                String shareImageUrl = bean.getShareImageUrl();
                Glide.with(context)
                        .load(shareImageUrl)
                        .apply(requestOptions.placeholder(R.mipmap.ic_launchers))
                        .centerCrop()
                        .into(shareViewHolder.ivShareIcon);
                if (shareViewHolder.tvShareFrom != null) {

                    shareViewHolder.tvShareFrom.setText(subModules.getDisplayName());
                    shareViewHolder.tvShareFrom.setOnClickListener(view -> {
                        // The source label opens the module's path prefix and passes the holder's
                        // shareFrom, read at tap time.
                        ActivityNavigator.openWebUrl(context, subModules.getPathPrefix(), ((ShareViewHolder) holder).shareFrom);
                    });
                    shareViewHolder.tvShareFrom.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Logger.logDebug(e.getMessage());
            }
        } else {
            // The header layout exists for fileType 9 only when isMine created a MyFirstViewHolder.
            if (bean.getFileType() == 9 && holder instanceof MyFirstViewHolder) {
                // Wires the add button of the header row so it opens the screen for publishing a
                // new post.
                MyFirstViewHolder firstViewHolder = (MyFirstViewHolder) holder;
                firstViewHolder.llAdd.setOnClickListener(v -> {
                    ActivityNavigator.openPutCircle(context);
                });
            }
        }
        // Row taps open the detail screen only for an adapter built with isMine true.
        if (isMine) {
            holder.itemView.setOnClickListener(v -> {

                ActivityNavigator.openCircleDetail(context, bean);
            });
        }

    }

    /**
     * 绑定各类型条目共有的内容
     */
    private void bindContent(FriendCircleViewHolder holder, final FriendCircleBean bean, int position) {

        /**
         * 内容
         */
        SpannableStringBuilder builderContent = bean.getContentSpan();
        // The content span is built by the bean; this method only shows it.
        holder.txtContent.setText(builderContent);
        // Hidden when the span is null or empty.
        holder.txtContent.setVisibility(((builderContent != null && builderContent.length() > 0) ? View.VISIBLE : View.GONE));
        holder.txtContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes this adapter as the copy callback, so choosing copy ends in
                // onItemClickCopy with the shown text. Returning false leaves the long press
                // unconsumed.
                StatusBarUtils.showCopyMenu(context, FriendCircleAdapter.this, holder.txtContent.getText().toString(), holder.txtContent);
                return false;
            }
        });
        holder.txtShowAll.setVisibility(((builderContent != null && builderContent.length() > 50) ? View.VISIBLE : View.GONE));
        // Resets to unlimited lines on every bind, so a recycled holder does not keep an earlier
        // five-line limit.
        holder.txtContent.setMaxLines(Integer.MAX_VALUE);
        // The test counts characters, not lines. A 51-character post is folded to five lines with
        // the "全文" label even if it would fit in fewer.
        if (builderContent != null && builderContent.length() > 50) {
            holder.txtShowAll.setVisibility(View.VISIBLE);
            holder.txtContent.setMaxLines(5);
            holder.txtShowAll.setText("全文");
        }
        //全文展开按钮
        holder.txtShowAll.setOnClickListener(v -> {
            // The label text holds the state. "全文" means the text is folded, so a tap expands it
            // to 100 lines and shows "收起". Any other label folds it back to five lines.
            holder.txtContent.post(() -> {
                Logger.d("LineCOunt-->", "OnClick lineCount:" + holder.txtContent.getLineCount());
                if (!holder.txtShowAll.getText().equals("全文")) {
                    holder.txtContent.setMaxLines(5);
                    holder.txtShowAll.setText("全文");
                } else {
                    holder.txtContent.setMaxLines(100);
                    holder.txtShowAll.setText("收起");

                }
            });

        });
        /**
         * 用户名称
         */
        holder.txtUserName.setText(bean.getMemberName());
        /**
         * 头像
         */
        Glide.with(context)
                .load(bean.getHeadUrl())
                .apply(requestOptions.placeholder(R.mipmap.img_default_head))
                .centerCrop()
                .into(holder.imgAvatar);

        // The avatar and the name both open the poster's circle home by member id.
        holder.imgAvatar.setOnClickListener((v) -> {
            ActivityNavigator.openCircleHome(context, bean.getMemberId());
        });
        holder.txtUserName.setOnClickListener((v) -> {

            ActivityNavigator.openCircleHome(context, bean.getMemberId());
        });

        /**
         * 时间
         */
        holder.txtPublishTime.setText(TimeUtils.formatPublishTime(bean.getCreateTimestamp()));
        /**
         * 赞，评论
         */
        if (!bean.isShowPraise() && !bean.isShowComment()) {
            // The whole praise/comment block is hidden when neither part is shown.
            holder.layoutPraiseAndComment.setVisibility(View.GONE);
        } else {
            holder.layoutPraiseAndComment.setVisibility(View.VISIBLE);
            // The divider is shown only when both praise and comments are visible.
            if (bean.isShowComment() && bean.isShowPraise()) {
                //有点赞有评论时显示分割线
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                //只有其中一种时，不显示分割线
                holder.viewLine.setVisibility(View.GONE);
            }
            /**
             * 赞
             */
            if (bean.isShowPraise()) {
                holder.txtPraise.setVisibility(View.VISIBLE);
                holder.txtPraise.setText(bean.getPraiseSpan());
            } else {
                holder.txtPraise.setVisibility(View.GONE);
            }
            /**
             * 评论
             */
            if (bean.isShowComment()) {
                holder.commentLayout.setVisibility(View.VISIBLE);
                // Comments are handed to the widget only while they are shown.
                holder.commentWidget.addComments(bean.getCommentList());
            } else {
                holder.commentLayout.setVisibility(View.GONE);
            }
            // Maps the widget's index back into this bean's comment list. position is captured at
            // bind time, so it is the row's index as of this bind.
            holder.commentWidget.setOnItemClickListener(new VerticalCommentWidget.OnItemClickListener() {
                @Override
                public void onDeleteClick(int index, String content) {
                    // With no listener set, the delete request is dropped.
                    if (commentListener != null)
                        commentListener.onCommentDelete(position, bean.getCommentList().get(index).getId());
                }

                @Override
                public void onItemClick(int index) {
                    // With no listener set, the comment tap is dropped.
                    if (commentListener != null)
                        commentListener.onCommentItemClick(position, index, bean.getCommentList().get(index));

                }
            });
        }
        /**
         * 赞评论按钮
         */
        holder.imgPraiseOrComment.setOnClickListener(view -> {
            // The popup is shown only from an Activity context; with any other context the tap
            // does nothing.
            if (context instanceof Activity) {
                if (popupWindow == null) {
                    popupWindow = new CommentOrPraisePopupWindow(context);
                }

                popupWindow.setIsPraise(bean.isPraise());
                // Points the shared popup at this row before showing it, so its callbacks report
                // this row's position.
                popupWindow.setOnPraiseOrCommentClickListener(praiseClickListener).setCurrentPosition(position);
                // A tap while the popup is open closes it instead of opening it for the tapped
                // row. Because the popup is shared, this holds even when the tap comes from
                // another row.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {

                    popupWindow.showPopupWindow(view);
                }
            }

        });
        /**
         * 位置
         */
        if (TextUtils.isEmpty(bean.getPlace())) {
            holder.txtLocation.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled holder shows no old place.
            holder.txtLocation.setText("");
        } else {
            holder.txtLocation.setVisibility(View.VISIBLE);
            holder.txtLocation.setText(bean.getPlace());
        }

        holder.txtLocation.setOnClickListener(v -> {
        });
        /**
         * 话题
         */
        if (TextUtils.isEmpty(bean.getTopic())) {
            holder.txtState.setVisibility(View.GONE);
            holder.txtState.setText("");
        } else {
            holder.txtState.setVisibility(View.VISIBLE);
            // Wraps the topic in hash marks, e.g. "travel" is shown as "#travel#".
            String topic = "#" + bean.getTopic() + "#";
            holder.txtState.setText(topic);
        }

        holder.txtState.setOnClickListener(v -> {
            // The guard keeps rows without a topic from opening the topic screen.
            if (!TextUtils.isEmpty(bean.getTopic())) {
                ActivityNavigator.openCircleTheme(context, bean.getTopic(), bean.getTopicId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's file type is used directly as the view type, so the cases in
        // onCreateViewHolder are file-type values.
        return items.get(position).getFileType();
    }
}
