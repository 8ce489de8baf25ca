/*
 * Shows a paged feed of friend circle posts under a collapsing header, with an unread-feedback
 * banner and a full-screen image viewer, and passes likes, comments and background changes to the
 * presenter. initData places the header below the status bar, wires pull-to-refresh and load-more
 * to loadFriendCircles, and sets this fragment as the adapter's praise and comment listener. The
 * presenter answers through the CircleView callbacks. showCirclePage fills or extends the list
 * according to the shared page counter, showSubmitResult updates the banner, and the update
 * callbacks patch one row by adapter position. EventBus login, logout and circle events reload or
 * edit the list on the main thread.
 */
package com.dorvatra.colors.common.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.bean.event.LogoutEvent;
import com.dorvatra.colors.bean.event.MainTabEvent;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.adapter.FriendCircleAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.constants.AppConstants;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.callback.IndexListener;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.dialog.ChangeCirclePopup;
import com.dorvatra.colors.dialog.CommentDialog;
import com.dorvatra.colors.utils.ImageWatcherBitmapTarget;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.SpannableUtils;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.view.FriendsCircleAdapterDivideLine;
import com.dorvatra.colors.view.ToastIos;
import ch.ielse.view.imagewatcher.ImageWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Besides being the presenter's view, the fragment is its own ImageWatcher loader and long-press
 * listener, and the adapter's praise and comment listener, so all row actions come back through
 * methods on this class.
 */
@SuppressLint("NonConstantResourceId")
public class FriendCircleFrament extends BaseFragment<FriendCirclePresenter> implements CircleContract.CircleView, IndexListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, FriendCircleAdapter.CommentActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_put)
    ImageView ivPut;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_feedback_v)
    LinearLayout llFeedbackV;
    @BindView(R.id.tv_feedback_msg)
    TextView tvFeedbackMsg;
    @BindView(R.id.iv_feedback_portrait)
    ImageView ivFeedbackPortrait;
    /**
     * Created in initData. Every position-based callback indexes this adapter's item list, so a
     * position must still point at the same post when the presenter answers.
     */
    FriendCircleAdapter circleAdapter;
    /**
     * A 1-based page number shared by loading and display. Refresh, initData, login and NEW events
     * set it to 1, and load-more increments it before loading. showCirclePage reads it to choose
     * between replacing and appending.
     */
    int page = 1;
    /**
     * Both feedback fields are overwritten by each showSubmitResult that has a result array.
     */
    JSONArray feedbackList = new JSONArray();
    JSONObject latestFeedback = new JSONObject();
    /**
     * The unread total from the last response; a banner click passes it to the feedback list
     * screen.
     */
    int unreadCount;

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_friend_circle, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects into this
        // fragment before initData runs.
        FriendCircleComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectFriendCircleFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flTitle.getLayoutParams();
        // The title bar is 44dp tall plus getStatusBarHeight(). The same getStatusBarHeight() is used as top padding so the 44dp row
        // sits below it. rl_top and the image watcher are offset by the same amount.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(44.0f);
        flTitle.setLayoutParams(layoutParams);
        flTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44.0f));
        layoutParams2.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        rl_top.setLayoutParams(layoutParams2);
        mImageWatcher.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Refresh checks the network first. If it is offline it must still call finishRefresh, or
        // the refresh header would stay open.
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            if (!DeviceUtils.netIsConnected(getActivity())) {
                ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                swipeRefresh.finishRefresh();
                return;
            }
            // A refresh always restarts from the first page, so the result replaces the list
            // instead of being appended to it.
            page = 1;
            loadFriendCircles();
            // After 7 seconds, if swipeRefresh.isRefreshing() still returns true, swipeRefresh.finishRefresh() is called
            // and a failure toast is shown.
            swipeRefresh.postDelayed(() -> {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.finishRefresh();
                    ToastIos.getInstance().show("刷新失败");
                }
            }, 7000L);
        });
        swipeRefresh.setEnableLoadMore(true);
        // Load-more advances page before loading, so showCirclePage sees page > 1 and appends.
        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadFriendCircles();
        });
        // With change animations off, the notifyItemChanged calls made for likes and comments
        // redraw the row in place without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Fade the title bar in as the app bar collapses
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The ratio is measured against the scroll range minus 68dp, so the bar reaches full
            // opacity 68dp before the app bar is fully collapsed. For example, with a range of
            // 600px and 68dp = 204px, an offset of -198 gives 198 / 396 = 0.50. The ratio is
            // rounded to two decimals.
            float percent = Math.round((Math.abs(verticalOffset) * 1.0f) / (appBarLayout.getTotalScrollRange() - ScreenUtils.dpToPx(68.0f) * 1.0f) * 100.0f) / 100.0f;
            // Clamps the rounded ratio to 0..1. Scrolling past the shortened range gives more than
            // 1, for example an offset of -500 over 396 gives 1.26, which becomes 1.0.
            if (percent > 1.0f) {
                percent = 1.0f;
            }
            if (percent < 0.0f) {
                percent = 0.0f;
            }
            // Below a ratio of 0.5 the title is white and the put icon uses the light image. At
            // 0.5 and above both switch to the dark versions.
            if (percent < 0.5d) {
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                ivPut.setImageResource(R.mipmap.ic_circle_put);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.black));
                ivPut.setImageResource(R.mipmap.ic_circle_put_black);
            }
            flTitle.setAlpha(percent);
        });
        // The banner opens the feedback list for a result, passing the current unreadCount.
        llFeedback.setOnClickListener(v -> ActivityNavigator.openCircleFeedbackListForResult(FriendCircleFrament.this, unreadCount));
        recyclerView.addItemDecoration(new FriendsCircleAdapterDivideLine());
        circleAdapter = new FriendCircleAdapter(getActivity(), false);
        circleAdapter.setPraiseClickListener(this);
        circleAdapter.setCommentListener(this);
        recyclerView.setAdapter(circleAdapter);
        // Gives the image watcher the status bar height so it can account for the translucent
        // status bar.
        mImageWatcher.setTranslucentStatus(StatusBarUtils.getStatusBarHeight(getActivity()));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
        // The first load starts at page 1. The background URL is requested separately for the
        // current user.
        page = 1;
        loadFriendCircles();
        if (mPresenter != null) {
            mPresenter.loadBackgroundUrl(UserManager.getInstance().getUserUuid());
        }
    }

    /**
     * Each list load also re-requests the unread feedback count, so refresh, load-more and events
     * keep the banner current as well. page must be set before calling. Exceptions thrown here are
     * printed and not rethrown.
     */
    private void loadFriendCircles() {
        try {
            if (mPresenter != null) {
                mPresenter.loadUnreadCount(UserManager.getInstance().getUserUuid());
                mPresenter.loadCirclePage(null, null, page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_put, R.id.iv_head, R.id.iv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_put:
                ActivityNavigator.openPutCircle(this.getActivity());
                break;
            case R.id.tv_title:
                // Tapping the title scrolls the list to the top and sets the app bar offset to 0
                // directly, which expands it. The title is then put into the same state the offset
                // listener gives for a ratio of 0: white text, light icon, transparent bar.
                recyclerView.smoothScrollToPosition(0);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                ivPut.setImageResource(R.mipmap.ic_circle_put);
                flTitle.setAlpha(0.0f);
                break;
            case R.id.iv_head:
                ActivityNavigator.openCircleHome(this.getActivity(), UserManager.getInstance().getUserUuid());
                break;
            case R.id.iv_bg:
                // Tapping the background shows a bottom popup. Its action opens the single-image
                // picker for this fragment and then dismisses the popup.
                ChangeCirclePopup changeCirclePopup = ChangeCirclePopup.create(getActivity()).apply();
                changeCirclePopup.setListener(() -> {
                    ActivityNavigator.pickSingleImageFromFragment(FriendCircleFrament.this);
                    changeCirclePopup.dismiss();
                });
                changeCirclePopup.showAtLocation(iv_bg, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void showCirclePage(FriendCirclePageBean pageBean) {
        try {
            // Each post is prepared before the adapter gets it. Images are sorted, the text is
            // wrapped in a spannable, the praise line is built from the like list, and every
            // comment builds its own display, so binding can use these prepared values.
            for (FriendCircleBean bean : pageBean.getResult()) {
                bean.sortImages();
                SpannableStringBuilder ssb = new SpannableStringBuilder(bean.getText());
                bean.setContentSpan(ssb);
                bean.setPraiseSpan(SpannableUtils.buildPraiseSpannable(getActivity(), bean.getLikeList()));
                for (CommentBean commentBean : bean.getCommentList()) {
                    commentBean.build(getActivity());
                }
                com.dorvatra.colors.utils.Logger.d("typeTest--->", bean.getShareLinkUrl());
            }
            // No more pages once page reaches the page count. For example, with a page count of 3,
            // page 2 leaves load-more on and page 3 turns it off. A count of 0 turns it off on
            // page 1.
            swipeRefresh.setNoMoreData(page >= pageBean.getPageCount());
            // Page 1 replaces the items and closes the refresh header. Later pages append and
            // close the load-more footer.
            if (page == 1) {
                circleAdapter.replaceItems(pageBean.getResult());
                swipeRefresh.finishRefresh();
            } else {
                circleAdapter.appendItems(pageBean.getResult());
                swipeRefresh.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception both the refresh and load-more indicators are closed, so neither
            // spinner stays open.
            swipeRefresh.finishRefresh();
            swipeRefresh.finishLoadMore();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSubmitResult(JSONObject object) {
        // A null response leaves the banner and count as they were.
        if (object == null) {
            return;
        }
        feedbackList = object.getJSONArray("result");
        unreadCount = object.getIntValue("totalCount");
        // The banner counts as empty when the total is 0 or the result array is missing or empty.
        // The main activity badge is then set to 0 and the preview row is hidden.
        if (unreadCount == 0 || feedbackList == null || feedbackList.size() == 0) {
            tvFeedbackMsg.setText("0条新消息");
            llFeedbackV.setVisibility(View.GONE);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setCircleNews(0);
            }
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setCircleNews(unreadCount);
            }
            String text = unreadCount + "条新消息";
            tvFeedbackMsg.setText(text);
            // The first entry of the result array is used as the latest feedback. Its avatar is
            // loaded only when headUrl is present; otherwise the portrait view is left unchanged.
            latestFeedback = feedbackList.getJSONObject(0);
            String headUrl = latestFeedback.getString("headUrl");
            if (headUrl != null) {
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions.centerCropTransform();
                // Crops to the centre first and then rounds the corners by 4 pixels, in that
                // order.
                RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCorners));
                Glide.with(FriendCircleFrament.this)
                        .load(headUrl)
                        .error(R.mipmap.img_default_head)
                        .centerCrop()
                        .apply(options)
                        .into(ivFeedbackPortrait);
            }
            llFeedbackV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIndexSelected(int position) {
        // Toggles the like. A post the user already praised is cancelled by its praise id, and any
        // other post is liked by its post id. The position is passed along so the answer can be
        // matched to the row.
        FriendCircleBean bean = circleAdapter.getItems().get(position);
        if (bean.isPraise()) {
            mPresenter.cancelLike(position, bean.getPraiseId());
        } else {
            mPresenter.likeCircle(position, bean.getId());
        }
    }

    @Override
    public void onIndexRemoved(int position) {
        if (getActivity() == null) {
            return;
        }
        // Opens a plain comment dialog. The post is looked up only when text is submitted, so it
        // uses whatever item is at position at that moment. The three trailing nulls mean the
        // comment replies to nobody.
        CommentDialog dialog = new CommentDialog(getActivity(), "评论");
        dialog.setListener(inputText -> {
            FriendCircleBean bean = circleAdapter.getItems().get(position);
            mPresenter.commentCircle(position, bean.getId(), inputText, null, null, null);
        });
        dialog.show();
    }

    @Override
    public void updatePraise(int position, PraiseBean bean) {
        // Appends the new like, rebuilds the praise line from the whole like list, and redraws
        // only that row.
        circleAdapter.getItems().get(position).getLikeList().add(bean);
        circleAdapter.getItems().get(position).setPraiseSpan(SpannableUtils.buildPraiseSpannable(getActivity(), circleAdapter.getItems().get(position).getLikeList()));
        circleAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateComment(int position, CommentBean bean) {
        // Appends the comment, updates the post's comment display state, and rebuilds every
        // comment, because each comment builds its own display.
        FriendCircleBean circleBean = circleAdapter.getItems().get(position);
        circleBean.getCommentList().add(bean);
        circleBean.setShowComment();
        for (CommentBean commentBean : circleBean.getCommentList()) {
            commentBean.build(getActivity());
        }
        circleAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateText(int position, String id) {
        List<CommentBean> list = circleAdapter.getItems().get(position).getCommentList();
        // Removes the first comment whose id matches. The break is required, because continuing a
        // for-each loop after remove would throw ConcurrentModificationException.
        for (CommentBean bean : list) {
            if (bean.getId().equals(id)) {
                list.remove(bean);
                break;
            }
        }
        circleAdapter.getItems().get(position).setShowComment();
        circleAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCommentItemClick(int position, int commentPosition, CommentBean bean) {
        if (getActivity() == null) {
            return;
        }
        // A static flag that, when set, swallows this one click: it is cleared and no dialog
        // opens, so the next click behaves normally.
        if (AppConstants.featureEnabled) {
            AppConstants.featureEnabled = false;
            return;
        }
        // Opens a reply dialog. The tapped comment's member id, head URL and name are sent as the
        // reply target along with the text.
        CommentDialog dialog = new CommentDialog(getActivity(), "回复" + bean.getMemberName());
        dialog.setListener(inputText -> {
            FriendCircleBean circleBean = circleAdapter.getItems().get(position);
            mPresenter.commentCircle(position, circleBean.getId(), inputText, bean.getMemberId(), bean.getHeadUrl(), bean.getMemberName());
        });
        dialog.show();
    }

    @Override
    public void onCommentDelete(int position, String id) {
        mPresenter.deleteComment(position, id);
    }

    @Override
    public void showUploadedFile(UploadFileBean bean) {
        // The uploaded file's URL is sent to the presenter as the new background.
        mPresenter.updateBackground(bean.getFileUrl());
    }

    @Override
    public void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader().loadImage(getActivity(), ImageConfigImpl.builder().url(errorMsg).imageView(iv_bg).build());
        }
    }

    @Override
    public void showCount(int position) {
        // Removes the current user's entry from the like list, matched by member id. It stops
        // after the first match for the same reason as comment removal, then rebuilds the praise
        // line and redraws the row.
        List<PraiseBean> likeList = circleAdapter.getItems().get(position).getLikeList();
        for (PraiseBean bean : likeList) {
            if (bean.getMemberId().equals(UserManager.getInstance().getUserUuid())) {
                likeList.remove(bean);
                break;
            }
        }
        circleAdapter.getItems().get(position).setPraiseSpan(SpannableUtils.buildPraiseSpannable(getActivity(), circleAdapter.getItems().get(position).getLikeList()));
        circleAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshList() {
    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback l) {
        // Glide decodes the URL as a bitmap, and ImageWatcherBitmapTarget hands the result to the
        // watcher's callback.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageWatcherBitmapTarget(l));
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {
    }

    public boolean onBackPressed() {
        if (!mImageWatcher.handleBackPressed()) {
            return true;
        }
        EventBus.getDefault().post(new MainTabEvent(0));
        return false;
    }

    /**
     * Posts the same MainTabEvent(0) that onBackPressed posts.
     */
    public void onExit() {
        EventBus.getDefault().post(new MainTabEvent(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so name and avatar changes made elsewhere show when the user
        // returns. The avatar is rounded by 13dp and shows the default head while it loads.
        tvName.setText(UserManager.getInstance().getDisplayName());
        ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader().loadImage(getActivity(),
                ImageConfigImpl.builder().url(UserManager.getInstance().getHeadUrl()).imageRadius(ScreenUtils.dpToPx(13.0f)).imageView(ivHead).placeholder(R.mipmap.img_default_head).build());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-requests the unread count, keeping the banner current when switching
        // tabs.
        if (isVisibleToUser) {
            mPresenter.loadUnreadCount(UserManager.getInstance().getUserUuid());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A new background image was picked: upload it and show it right away
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Uses only the first selected item, taking the compressed path when compression
                // was done and the real path otherwise.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    String path;
                    if (selectList.get(0).isCompressed()) {
                        path = selectList.get(0).getCompressPath();
                    } else {
                        path = selectList.get(0).getRealPath();
                    }
                    mPresenter.uploadFile(path, 0);
                    ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader().loadImage(getActivity(),
                            ImageConfigImpl.builder().url(path).imageView(iv_bg).build());
                }
            }
        } else if (requestCode == 17) {
            mPresenter.loadUnreadCount(UserManager.getInstance().getUserUuid());
        }
    }

    /**
     * This and the following callbacks have empty bodies, so calls to them change nothing on this
     * screen.
     */
    @Override
    public void showCircleData(JSONObject jsonObject) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean friendCircleUserBean) {

    }

    @Override
    public void showTopicPage(TopicPageBean topicPageBean) {

    }

    @Override
    public void showFansPage(FansPageBean fansPageBean) {

    }

    @Override
    public void showSaveResult(JSONObject ret) {

    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void showMessage(@NonNull String s) {

    }

    @Override
    public void showDetail(JSONObject jsonObject) {

    }

    @Override
    public void showToast(String msg) {

    }

    public void hideProgress() {
    }

    @Override
    public void showTip(String msg) {
    }

    @Override
    public void finishRefresh() {
    }

    public void showNotice(String message) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showNoMore() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {
        // After login the list reloads from page 1, which also refreshes the unread count, and the
        // new user's background URL is requested.
        page = 1;
        loadFriendCircles();
        if (mPresenter != null) {
            mPresenter.loadBackgroundUrl(UserManager.getInstance().getUserUuid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LogoutEvent event) {
        // Logout only restores the default background; the loaded list stays as it is.
        iv_bg.setImageResource(R.mipmap.img_circle_bg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CircleEvent event) {
        if (event.getType() == CircleEvent.DELETE) {
            // DELETE removes the first post with the event's id and notifies removal. The return
            // ends the loop, which matters because size was cached and later indices shift after a
            // removal.
            for (int i = 0, size = circleAdapter.getItems().size(); i < size; i++) {
                FriendCircleBean bean = circleAdapter.getItems().get(i);
                if (bean.getId().equals(event.getId())) {
                    circleAdapter.getItems().remove(i);
                    circleAdapter.notifyItemRemoved(i);
                    return;
                }
            }
        } else if (event.getType() == CircleEvent.NEW) {
            // NEW reloads from page 1 so the new post appears at the top.
            page = 1;
            loadFriendCircles();
        } else if (event.getType() == CircleEvent.UPDATE) {
            for (int i = 0, size = circleAdapter.getItems().size(); i < size; i++) {
                FriendCircleBean bean = circleAdapter.getItems().get(i);
                // UPDATE replaces the post with the same id by the event's bean in place and
                // redraws only that row.
                if (bean.getId().equals(event.getBean().getId())) {
                    circleAdapter.getItems().set(i, event.getBean());
                    circleAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
