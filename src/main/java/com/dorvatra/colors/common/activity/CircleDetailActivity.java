/*
 * Shows one friend-circle post in full and lets the user like, comment, reply, delete comments and
 * delete the post. initData reads the intent's bean, inflates the detail layout into the bound
 * ScrollView, looks up its views and asks the presenter for the post by its circle id. showDetail
 * then replaces the bean with the server copy, and bindCircleDetail fills every view from it. The
 * presenter callbacks updatePraise, showCount, updateComment and updateText edit the shared
 * circleBean in place, re-render the like and comment block through refreshPraiseAndComment and
 * post a CircleEvent UPDATE carrying the bean. The ImageWatcher gets its bitmaps through load,
 * which uses Glide.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.event.CircleEvent;
import com.dorvatra.colors.common.adapter.ImageGridAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.constants.AppConstants;
import com.dorvatra.colors.constants.SubModules;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.dialog.CommentDialog;
import com.dorvatra.colors.utils.ImageWatcherBitmapTarget;
import com.dorvatra.colors.utils.SpannableUtils;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.utils.TimeUtils;
import com.dorvatra.colors.view.CommentOrPraisePopupWindow;
import com.dorvatra.colors.view.NineGridView;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.VerticalCommentWidget;
import com.dorvatra.colors.view.span.TextMovementMethod;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import com.dorvatra.colors.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view through CircleContract.CircleView and as the ImageWatcher's
 * loader; many contract callbacks are left empty here.
 */
public class CircleDetailActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView, ImageWatcher.Loader {


    /**
     * Only this and mImageWatcher are bound; the detail layout is inflated into this ScrollView at
     * runtime, so the other views are found with findViewById.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * These view fields stay null until initData inflates act_firend_circle_detail and looks them
     * up.
     */
    TextView userName;
    TextView praiseContent;
    View lineView;
    TextView location;
    ImageView avatar;
    ImageView praiseOrCommentButton;
    VerticalCommentWidget commentWidget;

    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;


    /**
     * Glide options shared by the avatar, the image grid and the share icon: center-crop request
     * options and a cross-fade transition, both created in initData.
     */
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;

    /**
     * The post being shown: first the bean from the intent, then the server copy set in
     * showDetail; every callback reads and edits this one object.
     */
    FriendCircleBean circleBean;
    /**
     * 显示点赞和评论的layout
     */
    LinearLayout praiseAndCommentLayout;
    LinearLayout commentLayout;
    /**
     * Created on the first tap of the praise/comment button and reused afterwards.
     */
    CommentOrPraisePopupWindow popupWindow;
    TextView deleteButton;

    /**
     * Read from the intent; when true the delete button stays hidden and bindCircleDetail skips
     * its owner check.
     */
    boolean hideDelete;
    TextView stateText;
    TextView publishTime;
    NineGridView nineGridView;
    LinearLayout shareLinkLayout;
    TextView shareFrom;
    TextView content;
    FrameLayout videoLayout;
    ImageView videoImage;

    private void onClick(View view) {
        if (!TextUtils.isEmpty(circleBean.getLongitude()) && !TextUtils.isEmpty(circleBean.getDimension())) {
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when mImageWatcher.handleBackPressed() returns false; otherwise the
        // press ends here.
        if (!mImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void refreshList() {
        // Shows a toast and finishes the activity, so the post is no longer on screen.
        ToastIos.getInstance().show("删除成功");
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which supplies the
        // mPresenter that initData uses.
        FriendCircleComponentImpl.builder().appComponent(appComponent).view(this).build().injectCircleDetailActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Colors the status bar with the divider color; the returned layout id is what the base
        // activity uses as its content.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.divider), 0);
        return R.layout.act_circle_detail;
    }

    @Override
    public void showCount(int count) {
        // Handles a removed like by dropping the current user's entry, rebuilding the like text
        // and re-rendering. Only the first match is removed. The loop breaks right away because a
        // for-each must not go on after a remove; the standard java.util lists throw
        // ConcurrentModificationException if it does. The count argument is not read.
        Logger.d("like--->", "cancelLike");
        List<PraiseBean> data = circleBean.getLikeList();
        for (PraiseBean bean : data) {
            if (bean.getMemberId().equals(UserManager.getInstance().getUserUuid())) {
                data.remove(bean);
                break;
            }
        }
        circleBean.setPraiseSpan(SpannableUtils.buildPraiseSpannable(this, circleBean.getLikeList()));
        refreshPraiseAndComment();
        // Posts the edited bean so other CircleEvent subscribers can update their copy of this
        // post.
        EventBus.getDefault().post(new CircleEvent(CircleEvent.UPDATE, circleBean));
    }

    @Override
    public void showDetail(JSONObject jsonObject) {
        Logger.d("getCircleDetail", "feedback:" + jsonObject.toString());
        // The previous bean's id is kept and set on the parsed one, so getId, which the delete and
        // comment calls use, stays what it was before the fetch.
        String id = circleBean.getId();
        circleBean = new Gson().fromJson(jsonObject.toString(), FriendCircleBean.class);
        circleBean.setId(id);

        // Views are filled only here, after the server copy arrives.
        bindCircleDetail();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The 'circle' extra is required: its getCircleId is used below for the fetch.
        circleBean = getIntent().getParcelableExtra("circle");
        hideDelete = getIntent().getBooleanExtra("hideDelete", false);


        // The inflate into the ScrollView must come before the findViewById calls below, which
        // search the activity's view tree.
        scrollview.addView(View.inflate(this, R.layout.act_firend_circle_detail, null));

        commentWidget = findViewById(R.id.vertical_comment_widget);
        commentLayout = findViewById(R.id.ll_comment);
        userName = findViewById(R.id.txt_user_name);
        praiseContent = findViewById(R.id.praise_content);
        lineView = findViewById(R.id.view_line);
        avatar = (ImageView) findViewById(R.id.img_avatar);
        publishTime = (TextView) findViewById(R.id.txt_publish_time);
        shareFrom = (TextView) findViewById(R.id.tv_share_from);
        deleteButton = (TextView) findViewById(R.id.txt_del);
        // Hidden at once, before the detail loads, so the button never flashes into view.
        if (hideDelete) {
            deleteButton.setVisibility(View.GONE);
        }

        praiseOrCommentButton = (ImageView) findViewById(R.id.img_click_praise_or_comment);
        location = (TextView) findViewById(R.id.txt_location);
        content = (TextView) findViewById(R.id.txt_content);
        stateText = (TextView) findViewById(R.id.txt_state);
        praiseAndCommentLayout = (LinearLayout) findViewById(R.id.layout_praise_and_comment);
        // Lets spans in the like text respond to touches.
        praiseContent.setMovementMethod(new TextMovementMethod());

        nineGridView = (NineGridView) findViewById(R.id.nine_grid_view);
        videoLayout = (FrameLayout) findViewById(R.id.layout_video);
        videoImage = (ImageView) findViewById(R.id.iv_video);
        shareLinkLayout = (LinearLayout) findViewById(R.id.ll_share_link);

        requestOptions = new RequestOptions()
                .centerCrop();

        transitionOptions = new DrawableTransitionOptions()
                .crossFade();

        // The watcher is given the status bar height for its translucent layout, and it uses this
        // activity's load method to fetch bitmaps.
        mImageWatcher.setTranslucentStatus(StatusBarUtils.getStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setLoader(this);

        String userId = UserManager.getInstance().getUserUuid();
        String id = circleBean.getCircleId();

        Logger.d("getCircleDetail-->", "userId:" + userId + ",id:" + id);

        // Fetches by circle id; showDetail, which logs under the same getCircleDetail tag, binds
        // the reply.
        mPresenter.getCircleDetail(id);


    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback callback) {
        // Loads the url as a bitmap, and ImageWatcherBitmapTarget hands the result to the
        // watcher's callback.
        Glide.with(context).asBitmap().load(url).into(new ImageWatcherBitmapTarget(callback));
    }

    /**
     * Left empty: these view callbacks do nothing on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void updatePraise(int indexPosition, PraiseBean data) {
        // Appends the new like, rebuilds the like text from the whole list and re-renders;
        // indexPosition is not read.
        Logger.d("like--->", "addLikeSuccess");
        circleBean.getLikeList().add(data);
        circleBean.setPraiseSpan(SpannableUtils.buildPraiseSpannable(this, circleBean.getLikeList()));
        refreshPraiseAndComment();
        EventBus.getDefault().post(new CircleEvent(CircleEvent.UPDATE, circleBean));
    }

    @Override
    public void updateComment(int indexPosition, CommentBean data) {
        // Appends the new comment and lets the bean update its show-comment state. It then
        // rebuilds every comment, not only the new one, before re-rendering.
        circleBean.getCommentList().add(data);
        circleBean.setShowComment();
        for (CommentBean commentBean : circleBean.getCommentList()) {
            commentBean.build(this);
        }
        refreshPraiseAndComment();
        EventBus.getDefault().post(new CircleEvent(CircleEvent.UPDATE, circleBean));
    }

    @Override
    public void updateText(int indexPosition, String commentId) {
        // commentId is the id of the removed comment. If no id matches, the list stays as it is, but
        // the views are still refreshed and the event still posted.
        List<CommentBean> comments = circleBean.getCommentList();
        for (CommentBean bean : comments) {
            if (bean.getId().equals(commentId)) {
                comments.remove(bean);
                break;
            }

        }
        // Run after the list changes, as in updateComment, before the comments are rebuilt and
        // rendered.
        circleBean.setShowComment();
        for (CommentBean commentBean : circleBean.getCommentList()) {
            commentBean.build(this);
        }
        refreshPraiseAndComment();
        EventBus.getDefault().post(new CircleEvent(CircleEvent.UPDATE, circleBean));
    }

    private void bindCircleDetail() {
        // getText is used when it is not empty; otherwise getCircleText is used, even if that is
        // null. E.g. text "" and circleText "hi" gives "hi". When the chosen text is null the
        // bean's content span is left as it was, and the content view is hidden if that span is
        // null or empty.
        String text = null;
        if (!TextUtils.isEmpty(circleBean.getText())) {
            text = circleBean.getText();
        } else {
            text = circleBean.getCircleText();
        }
        if (null != text) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            circleBean.setContentSpan(builder); // 构建spannable
        }
        // The like text and each comment are built here, before refreshPraiseAndComment renders
        // them.
        circleBean.setPraiseSpan(SpannableUtils.buildPraiseSpannable(this, circleBean.getLikeList()));
        for (CommentBean commentBean : circleBean.getCommentList()) {
            commentBean.build(this);
        }

        SpannableStringBuilder builder = circleBean.getContentSpan();
        Logger.d("text--->", text);

        content.setText(builder); // 给内容赋值
        content.setVisibility(builder == null || builder.length() <= 0 ? View.GONE : View.VISIBLE);
        userName.setText(circleBean.getMemberName());
        Glide.with(this).load(circleBean.getHeadUrl())
                .apply(requestOptions.placeholder(R.mipmap.img_default_head))
                .transition(transitionOptions)
                .into(avatar);
        // Both the avatar and the name open the poster's circle home page by member id.
        avatar.setOnClickListener(v -> ActivityNavigator.openCircleHome(this, circleBean.getMemberId()));//跳转到其个人界面
        userName.setOnClickListener(v -> ActivityNavigator.openCircleHome(this, circleBean.getMemberId()));//跳转到其个人界面
        publishTime.setText(TimeUtils.formatTime(circleBean.getCreateTimestamp()));

        // The delete button shows only on the current user's own posts and only when hideDelete is
        // false. It sends getId, the id restored in showDetail.
        if (!hideDelete) {
            if (circleBean.getMemberId().equals(UserManager.getInstance().getUserUuid())) {
                deleteButton.setVisibility(View.VISIBLE);
                Logger.d("delete-->", circleBean.getId());
                deleteButton.setOnClickListener(v -> {
                    mPresenter.removeCircle(circleBean.getId());
                });
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }

        refreshPraiseAndComment();

        commentWidget.setOnItemClickListener(new VerticalCommentWidget.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position, String id) {
                // The row position is not passed on; 0 is sent along with the comment id.
                mPresenter.deleteComment(0, id);
            }

            @Override
            public void onItemClick(int position) {
                // When featureEnabled is set, it swallows this one click and is cleared, so the
                // next click opens the reply dialog.
                if (AppConstants.featureEnabled) {
                    AppConstants.featureEnabled = false;
                    return;
                }
                CommentBean bean = circleBean.getCommentList().get(position);
                CommentDialog dialog = new CommentDialog(CircleDetailActivity.this, "回复" + bean.getMemberName());
                dialog.setListener(content -> {
                    // The reply is addressed to the tapped comment's author: their member id,
                    // avatar url and name go with the text, and 0 is passed as the index.
                    mPresenter.commentCircle(0, circleBean.getId(), content, bean.getMemberId(), bean.getHeadUrl(), bean.getMemberName());

                });
                dialog.show();
            }
        });


        praiseOrCommentButton.setOnClickListener(v -> {

            // The praise state and listener are set on each tap, so a reused popup matches the
            // current bean.
            if (popupWindow == null) {
                popupWindow = new CommentOrPraisePopupWindow(this);
            }
            popupWindow.setIsPraise(circleBean.isPraise());
            popupWindow.setOnPraiseOrCommentClickListener(new CircleDetailCallback(this));

            // A tap while the popup is showing closes it.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showPopupWindow(v);
            }
        });


        // An empty place hides the location line and clears its text.
        if (TextUtils.isEmpty(circleBean.getPlace())) {
            location.setVisibility(View.GONE);
            location.setText("");
        } else {
            location.setVisibility(View.VISIBLE);
            location.setText(circleBean.getPlace());
        }
        location.setOnClickListener(v -> {
            onClick(v);
        });

        // A non-empty topic is shown wrapped in '#', e.g. topic "tea" gives "#tea#"; a click opens
        // the topic page only when a topic exists.
        if (TextUtils.isEmpty(circleBean.getTopic())) {
            stateText.setVisibility(View.GONE);
            stateText.setText("");
        } else {
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("#" + circleBean.getTopic() + "#");
        }
        stateText.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(circleBean.getTopic())) {
                ActivityNavigator.openCircleTheme(CircleDetailActivity.this, circleBean.getTopic(), circleBean.getTopicId());
            }
        });

        // fileType picks the media block: 1 is an image grid, 2 a video cover, 3 a shared link.
        // Each block is made visible only by its own branch.
        if (circleBean.getFileType() == 1) { // 有图片
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setOnImageClickListener((position, imageView) -> {
                // A tapped image opens the big-image viewer on the full image list at that
                // position.
                ActivityNavigator.openBigImages(this, (ArrayList) circleBean.getImages(), position);
            });
            nineGridView.setAdapter(new ImageGridAdapter(this, requestOptions, transitionOptions, circleBean.getImages()));
        }

        if (circleBean.getFileType() == 2) { // 有视频
            // The first entry of getImages is both the video opened on click and its cover.
            videoLayout.setOnClickListener(v -> {
                ActivityNavigator.openVideoPlay(this, circleBean.getImages().get(0));
            });

            // The video layout is made visible only when there is at least one entry; otherwise
            // the launcher icon is only loaded into the cover view.
            if (null != circleBean.getImages() && circleBean.getImages().size() > 0) {
                videoLayout.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(circleBean.getImages().get(0))
                        .into(videoImage);
            } else {
                Glide.with(this)
                        .load(R.mipmap.ic_launchers)
                        .into(videoImage);
            }

        }

        if (circleBean.getFileType() == 3) { // 有链接
            if (!TextUtils.isEmpty(circleBean.getShareFrom())) { // 谁分享的
                // valueOf needs shareFrom to be the exact name of a SubModules constant; any other
                // non-empty value throws IllegalArgumentException.
                SubModules shareFrom = SubModules.valueOf(circleBean.getShareFrom());
                this.shareFrom.setText(shareFrom.getDisplayName());
                // The source label opens the module's path prefix, while the whole link block
                // opens the share url built by that module.
                this.shareFrom.setOnClickListener(v -> {
                    ActivityNavigator.openWebUrl(this, shareFrom.getPathPrefix(), circleBean.getShareFrom());
                });

                shareLinkLayout.setOnClickListener(v -> {
                    ActivityNavigator.openWebUrl(this, shareFrom.buildPath(circleBean.getShareLinkUrl()), circleBean.getShareFrom());
                });
            }
            // The link block is shown even without shareFrom, but then neither click listener is
            // set.
            shareLinkLayout.setVisibility(View.VISIBLE);
            // These two views are looked up here because they are not kept in fields.
            TextView shareTitle = (TextView) findViewById(R.id.tv_share_body_content);
            ImageView shareIcon = (ImageView) findViewById(R.id.iv_share_body_icon);
            shareTitle.setText(circleBean.getShareTitle());
            String iconUrl = circleBean.getShareImageUrl();
            // With no icon url, the launcher icon is loaded instead of a remote image.
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(this)
                        .load(iconUrl)
                        .apply(requestOptions.placeholder(R.mipmap.ic_launchers))
                        .into(shareIcon);
            } else {
                Glide.with(this)
                        .load(R.mipmap.ic_launchers)
                        .into(shareIcon);
            }


        }

        if (TextUtils.isEmpty(circleBean.getTopic())) {
            stateText.setVisibility(View.GONE);
            stateText.setText("");
        } else {
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("#" + circleBean.getTopic() + "#");
        }
        stateText.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(circleBean.getTopic())) {
                ActivityNavigator.openCircleTheme(CircleDetailActivity.this, circleBean.getTopic(), circleBean.getTopicId());
            }
        });
    }

    private void refreshPraiseAndComment() {
        // 设置点赞和评论布局的显示或隐藏
        if (circleBean.isShowPraise() || circleBean.isShowComment()) {
            praiseAndCommentLayout.setVisibility(View.VISIBLE);
            if (circleBean.isShowComment() && circleBean.isShowPraise()) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }
        } else {
            praiseAndCommentLayout.setVisibility(View.GONE);
            return;
        }

        if (circleBean.isShowPraise()) {
            praiseContent.setVisibility(View.VISIBLE);
            // Uses the span built beforehand, so callers must rebuild it after editing the like
            // list.
            praiseContent.setText(circleBean.getPraiseSpan());

        } else {
            praiseContent.setVisibility(View.GONE);
        }

        if (circleBean.isShowComment()) {
            commentLayout.setVisibility(View.VISIBLE);
            // The whole comment list is handed over on each refresh.
            commentWidget.addComments(circleBean.getCommentList());

        } else {
            commentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void killMyself() {
        // These four delegate to the contract's default methods.
        CircleContract.CircleView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        CircleContract.CircleView.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        CircleContract.CircleView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        CircleContract.CircleView.super.hideLoading();
    }

    /**
     * Left empty on this screen.
     */
    @Override
    public void showCircleData(JSONObject jsonObject) {

    }

    @Override
    public void showFansPage(FansPageBean jsonObject) {

    }

    @Override
    public void showCirclePage(FriendCirclePageBean jsonObject) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean jsonObject) {

    }

    @Override
    public void showSubmitResult(JSONObject jsonObject) {

    }

    @Override
    public void showTopicPage(TopicPageBean jsonObject) {

    }

    @Override
    public void showSaveResult(JSONObject jsonObject) {

    }

    @Override
    public void showUploadedFile(UploadFileBean jsonObject) {

    }

    public void onStringResult(String result) {

    }

    @Override
    public void showError(String message) {

    }

    public void onComplete() {

    }
}
