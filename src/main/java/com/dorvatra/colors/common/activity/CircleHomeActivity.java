/*
 * Shows one user's circle profile: name, avatar, background image, like, follow, fan and topic
 * counts, and a horizontal strip of their images. initData reads userId from the intent, hides the
 * follow and chat buttons when it matches the current user, and asks the presenter for the user
 * info and the background URL. showCircleUser fills the header and rebuilds the image strip, and
 * showError treats a non-empty string as the background image URL. showTip, showEmpty and DELETE
 * or NEW CircleEvents reload the user info, and onViewClicked routes taps to lists, chat,
 * reporting, or follow and unfollow.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.event.CircleEvent;
import com.dorvatra.colors.common.adapter.CircleImageAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.view.ToolBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import com.dorvatra.colors.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人圈界面
 */
public class CircleHomeActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView {

    /**
     * Butter Knife fields, set and cleared by CircleHomeActivity_ViewBinding; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_put)
    TextView tvPut;
    @BindView(R.id.titlebar)
    ToolBar titlebar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Replaced by a new adapter on every showCircleUser call.
     */
    CircleImageAdapter imageAdapter;
    /**
     * Read from the intent in initData(Bundle). It is used for every load and navigation, and compared
     * with the current user to hide follow and chat.
     */
    String userId;
    /**
     * Set by showCircleUser and passed on to the image adapter, the list screen and the chat; null
     * until the first user reply.
     */
    String memberName;
    String headUrl;
    /**
     * Id of the current follow record, or null when not following; it decides whether a tap on
     * tv_focus unfollows or follows.
     */
    String followId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FriendCircleComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCircleHomeActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent so the header can reach the top of the screen, and
        // clears the translucent navigation flag; initData then moves the title bar down by the
        // status bar height.
        com.jaeger.library.StatusBarUtil.setTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_circle_home;
    }


    @Override
    public void showError(String background) {
        // Here the string is used as a background image URL; a null or empty value leaves iv_bg
        // unchanged.
        if (!TextUtils.isEmpty(background)) {
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(background).imageView(iv_bg).build());
        }
    }

    /**
     * 接收消息的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CircleEvent event) {
        // Only post deletions and new posts reload the header; other event types are ignored.
        if (event.getType() == CircleEvent.DELETE || event.getType() == CircleEvent.NEW) {
            mPresenter.loadCircleUser(userId);
        }
    }

    @Override
    public void showTip(String msg) {
        // showTip and showEmpty both reload the user info for userId instead of displaying
        // anything.
        mPresenter.loadCircleUser(userId);
    }

    @Override
    public void showEmpty() {
        mPresenter.loadCircleUser(userId);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // The title bar gets a 44dp height and a top margin equal to the status bar height; for
        // example, a 24px status bar puts it 24px down, below the transparent bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(44.0F));
        layoutParams.setMargins(0, statusHeight, 0, 0);
        titlebar.setLayoutParams(layoutParams);
        titlebar.setRightImgVisible();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        userId = getIntent().getStringExtra("userId");
        if (UserManager.getInstance().getUserUuid().equals(userId)) {
            tvFocus.setVisibility(View.GONE);
            tvPut.setVisibility(View.GONE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
            tvPut.setVisibility(View.VISIBLE);
        }
        // The background is requested only here, while user info is requested again on each
        // refresh path (showTip, showEmpty, CircleEvent).
        mPresenter.loadCircleUser(userId);
        mPresenter.loadBackgroundUrl(userId);
    }


    @Override
    public void showCircleUser(FriendCircleUserBean userBean) {
        memberName = userBean.getMemberName();
        headUrl = userBean.getHeadUrl();
        Logger.d("head-->", "CircleHome headUrl:" + headUrl);
        tvName.setText(memberName);

        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(headUrl)
                .imageRadius(ScreenUtils.dpToPx(13.0F))
                .imageView(ivHead)
                .placeholder(R.mipmap.img_default_head)
                .build());

        // A follow object with a non-empty id means the current user already follows this one: the
        // label reads 已关注 (following), and followId keeps the id for unfollowing. Otherwise
        // followId is cleared and the label reads 关注 (follow).
        if (userBean.getFollow() != null && !TextUtils.isEmpty(userBean.getFollow().getId())) {
            followId = userBean.getFollow().getId();
            tvFocus.setText("已关注");
        } else {
            followId = null;
            tvFocus.setText("关注");
        }
        // Counts are shown by string concatenation, with no formatting.
        tvPraiseNum.setText("" + userBean.getLikeNumber());
        tvFocusNum.setText("" + userBean.getFollowNumber());
        tvFansNum.setText("" + userBean.getFansNumber());
        tvTopicNum.setText("" + userBean.getTopicNumber());
        // A new adapter is built on each reload, so the strip shows the latest fileList result
        // along with the current name and avatar.
        imageAdapter = new CircleImageAdapter(userId, memberName, headUrl, userBean.getFileList().getResult());
        rvImage.setAdapter(imageAdapter);
    }

    /**
     * The CircleView callbacks from here down are empty, apart from the four near the end that
     * forward to the interface defaults.
     */
    @Override
    public void showCount(int count) {

    }

    @Override
    public void showCircleData(JSONObject circleData) {

    }

    @Override
    public void showSaveResult(JSONObject jsonObject) {

    }

    @Override
    public void showSubmitResult(JSONObject jsonObject) {

    }

    @Override
    public void showCirclePage(FriendCirclePageBean circlePage) {
    }

    @Override
    public void showFansPage(FansPageBean circlePage) {
    }

    @Override
    public void showTopicPage(TopicPageBean circlePage) {
    }

    @Override
    public void showDetail(JSONObject jsonObject) {

    }

    @Override
    public void updateText(int position, String content) {

    }

    @Override
    public void updatePraise(int position, PraiseBean praiseBean) {

    }

    @Override
    public void updateComment(int position, CommentBean commentBean) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showUploadedFile(UploadFileBean fileBean) {

    }


    @Override
    public void showNoMore() {

    }

    @Override
    public void refreshList() {

    }

    public void onLoadFinished() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void killMyself() {
        CircleContract.CircleView.super.killMyself();
    }

    @Override
    public void hideLoading() {
        CircleContract.CircleView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        CircleContract.CircleView.super.showLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        CircleContract.CircleView.super.launchActivity(intent);
    }

    @OnClick({R.id.back, R.id.tv_topic_num, R.id.tv_focus, R.id.tv_fans_num, R.id.tv_put, R.id.tv_topic_text, R.id.tv_fans_text, R.id.tv_focus_text, R.id.tv_focus_num, R.id.ll_list, R.id.rv_image, R.id.reportUser})
    public void onViewClicked(View view) {
        // Each id handled here must also be in the @OnClick list and wired in
        // CircleHomeActivity_ViewBinding; an id missing from either never reaches this switch.
        switch (view.getId()) {
            // The list area and the image strip both open the full post list with this profile's
            // id, name and avatar.
            case R.id.ll_list:
            case R.id.rv_image:
                ActivityNavigator.openCircleList(this, userId, memberName, headUrl);
                break;
            // Fans and follow entries open the same screen: true for the fans entries, false for
            // the follow entries further down.
            case R.id.tv_fans_text:
            case R.id.tv_fans_num:
                ActivityNavigator.openCircleFansList(this, userId, true);
                break;
            case R.id.tv_put:
                //刷新用户信息
                UserInfo userInfo = new UserInfo(userId, memberName, headUrl == null ? null : Uri.parse(headUrl));
                // Refreshing RongIM's user cache first gives the conversation opened next this
                // profile's name and avatar; a null headUrl is passed as a null Uri.
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, userId,
                        memberName, null);
                break;
            case R.id.tv_topic_text:
            case R.id.tv_topic_num:
                ActivityNavigator.openCircleTopicList(this, userId);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.reportUser:
                ActivityNavigator.openReportUser(this);
                break;
            case R.id.tv_focus:
                // A null followId, which is also the case before the first showCircleUser reply,
                // means follow. This method changes neither followId nor the label; they change
                // only when showCircleUser runs again.
                if (followId != null)
                    mPresenter.cancelFollow(followId);
                else
                    mPresenter.followUser(userId);
                break;
            case R.id.tv_focus_text:
            case R.id.tv_focus_num:
                ActivityNavigator.openCircleFansList(this, userId, false);
                break;
        }
    }
}
