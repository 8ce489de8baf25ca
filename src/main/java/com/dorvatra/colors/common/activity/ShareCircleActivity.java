/*
 * A screen that shares an item to the user's circle feed with a short description. initData reads
 * the item's image, title, type, id and time from the intent extras, shows them, and hooks the
 * toolbar's right button to submitShare. submitShare checks the description, builds a
 * DynamicRequestPack with one link entry for the item, and sends it as JSON. On success it posts a
 * LoginEvent and closes the screen. The post goes straight through ApiProvider, not through the
 * injected presenter, and the CircleView methods are either empty or pass on to the interface
 * defaults.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.DynamicRequestPack;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.view.ScrollEditText;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：分享朋友圈
 */


public class ShareCircleActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView {


    @BindView(R.id.titlebar)
    ToolBar titlebar;
    @BindView(R.id.et_content)
    ScrollEditText et_content;
    /**
     * Holds the cover image, which GlideLoader loads in initData.
     */
    @BindView(R.id.tv_cover)
    ImageView tv_cover;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Copied from the intent in initData. A missing extra stays null, and a default Gson leaves
     * null fields out of the JSON it sends.
     */
    private String title;
    private String imageUrl;
    private String dataType;
    private String dataUuid;
    private String publishTime;

    /**
     * 发送 数据
     */
    private void submitShare() {
        DynamicRequestPack requestPack = new DynamicRequestPack();

        // The text is trimmed, so a description of only spaces counts as empty. That case shows a
        // toast and returns before anything is sent.
        String description = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastIos.getInstance().show("请填写描述信息~");
            return;
        }
        // The author fields come from the current user in UserManager.
        requestPack.userUuid = UserManager.getInstance().getUserUuid();
        requestPack.name = UserManager.getInstance().getDisplayName();
        requestPack.headUrl = UserManager.getInstance().getHeadUrl();
        requestPack.content = description;
        // The post carries no files, only the single share link built below.
        requestPack.fileType = "NONE";
        requestPack.linkType = "SHARE";

        List<DynamicRequestPack.LinkList> linkListList = new ArrayList<>();
        // The one link entry describes the shared item: its uuid and goodsUuid both take dataUuid,
        // and its type is fixed to "INFO".
        DynamicRequestPack.LinkList linkList = new DynamicRequestPack.LinkList();
        linkList.dataType = "INFO";
        linkList.uuid = dataUuid;
        linkList.title = title;
        linkList.iconUrl = imageUrl;
        linkList.publishDate = publishTime;
        linkList.goodsUuid = dataUuid;
        linkListList.add(linkList);
        requestPack.linkList = linkListList;
        // The pack is serialized with a default Gson and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestPack));
        // RxSchedulers.applySchedulers sets the threads for the call, and LoadingObserver receives
        // this activity.
        ApiProvider.getScalarApi().addDynamic(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {
                        Log.e("tracer", " ++++++++++++ _onNext = " + response.isSuccess());
                        // isSuccess decides the outcome. When it is false, the server's message is
                        // shown and the screen stays open with the text intact.
                        if (response.isSuccess()) {
                            // LoginEvent subscribers hear of the new post before this screen
                            // closes.
                            EventBus.getDefault().post(new LoginEvent());
                            ToastIos.getInstance().show("动态发布成功");
                            ShareCircleActivity.this.finish();
                        } else {
                            ToastIos.getInstance().show(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // super.onFailed is called first, so the base observer's own handling runs
                        // before the failure toast.
                        super.onFailed(e);
                        Log.e("tracer", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("动态发布失败");
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the friend circle component, which injects FriendCirclePresenter into this
        // activity.
        FriendCircleComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectShareCircleActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.act_share_circle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Sending is started only from the toolbar's right action, and each tap calls submitShare.
        titlebar.setRightClick(view -> submitShare());

        // The caller must put the extras under exactly these keys: imgUrl, title, dataType,
        // dataUuid and dataTime.
        imageUrl = getIntent().getStringExtra("imgUrl");
        title = getIntent().getStringExtra("title");
        dataType = getIntent().getStringExtra("dataType");
        dataUuid = getIntent().getStringExtra("dataUuid");
        publishTime = getIntent().getStringExtra("dataTime");
        GlideLoader.loadRounded(this, imageUrl, tv_cover, R.drawable.bg_gary_r15, R.drawable.bg_dadada_r5, 1);
        // A missing title or time leaves the text view empty, because setText(null) shows no text.
        tv_title.setText(title);
        tv_time.setText(publishTime);
    }

    @Override
    public void killMyself() {
        // These lifecycle and loading methods pass on to the CircleView defaults.
        CircleContract.CircleView.super.killMyself();
    }

    @Override
    public void hideLoading() {
        CircleContract.CircleView.super.hideLoading();
    }

    /**
     * Empty CircleView callbacks, from here down to hideProgress. This screen only sends one post
     * and takes no data from the presenter.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showCircleData(JSONObject data) {

    }

    @Override
    public void showFansPage(FansPageBean fans) {

    }

    @Override
    public void showCirclePage(FriendCirclePageBean circle) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean user) {

    }

    @Override
    public void showTopicPage(TopicPageBean topicPage) {

    }

    @Override
    public void showUploadedFile(UploadFileBean upload) {

    }

    public void showNotice(String message) {

    }

    @Override
    public void updateComment(int position, CommentBean commentBean) {

    }

    @Override
    public void updatePraise(int position, PraiseBean bean) {

    }

    @Override
    public void updateText(int position, String content) {

    }

    @Override
    public void showDetail(JSONObject data) {

    }

    @Override
    public void showSaveResult(JSONObject data) {

    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showSubmitResult(JSONObject data) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showTip(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoMore() {

    }

    public void hideProgress() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        CircleContract.CircleView.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        CircleContract.CircleView.super.showLoading();
    }
}
