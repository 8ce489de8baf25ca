/*
 * Shows a vertical list of friend-circle posts that the presenter fetches page by page, appending
 * each page to a list that the adapter shares. initData sets up the RecyclerView, a tappable
 * footer and the load-more listener, then requests page 1 with requestType 0 and a page size of
 * 9999. The replies this screen handles arrive in showSaveResult, which parses the "result" array
 * into FriendCircleBean items, advances pageIndex and tells the load-more module to continue or
 * stop. Tapping the footer removes it, enables load-more and switches to requestType 1 with pages
 * of 10.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.common.adapter.CircleFeedbackListAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import com.dorvatra.colors.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CircleFeedbackListActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView {

    private CircleFeedbackListAdapter adapter;
    /**
     * Next 1-based page to request; showSaveResult adds one after each non-empty reply, and the
     * first load-more trigger sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Passed with every loadCircleList call: 0 for the initial request, then 1 once the footer is
     * tapped, and it stays 1 after that.
     */
    private int requestType = 0;
    /**
     * Backing list shared with the adapter; replies are only appended to it, and item clicks read
     * from it by adapter position.
     */
    List<FriendCircleBean> feedbackList = new ArrayList<>();
    /**
     * True until the first load-more trigger, which turns that trigger into a paging reset instead
     * of a request.
     */
    boolean firstLoad = true;
    /**
     * Unread count from the "noReadNum" intent extra, 0 when the extra is absent, forwarded
     * unchanged with every list request.
     */
    private int noReadNum;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as its view and injects it, which is where
        // mPresenter comes from.
        FriendCircleComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCircleFeedbackListActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_circle_feedback_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        noReadNum = getIntent().getIntExtra("noReadNum", 0);
        Logger.d("noReadNum--->", noReadNum);

        // The adapter holds feedbackList itself, so showSaveResult only adds to the list and calls
        // notifyDataSetChanged.
        adapter = new CircleFeedbackListAdapter(feedbackList);
        recyclerView.setAdapter(adapter);

        View footerView = View.inflate(this, R.layout.item_circle_feedback_footer, null);
        adapter.addFooterView(footerView);
        // Inflating with a null parent sets no layout params, so this cast relies on running after
        // adapter.addFooterView(footerView). Params of any other type throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footerView.getLayoutParams();
        // Fixes the footer height at the dp_55 dimension, which getDimension converts to pixels.
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_55);
        footerView.setLayoutParams(layoutParams);

        // Footer tap: the footer is removed for good and load-more is enabled, so later pages come
        // only through the load-more listener.
        footerView.setOnClickListener(v -> {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.removeFooterView(footerView);
            requestType = 1;
            mPresenter.loadCircleList(UserManager.getInstance().getUserUuid(), pageIndex, requestType, 10, noReadNum);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (mPresenter == null) {
                return;
            }
            // the first trigger only resets paging
            if (firstLoad) {
                // Example: the 9999-item first load leaves pageIndex at 2; if this trigger fires
                // before the footer tap, it resets pageIndex to 1, so the footer's requestType 1
                // request fetches page 1 and later triggers continue from page 2.
                firstLoad = false;
                pageIndex = 1;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            } else {
                // Later triggers request the current pageIndex with the current requestType and a
                // page size of 10.
                mPresenter.loadCircleList(UserManager.getInstance().getUserUuid(), pageIndex, requestType, 10, noReadNum);
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityNavigator.openCircleDetail(this, feedbackList.get(position));
        });
        // Initial request: page 1, requestType 0 and a page size of 9999.
        mPresenter.loadCircleList(UserManager.getInstance().getUserUuid(), pageIndex, requestType, 9999, noReadNum);
    }

    /**
     * Apart from showSaveResult, the CircleView callbacks here are empty, except the four at the
     * end, which forward to the interface defaults.
     */
    @Override
    public void showCount(int count) {
    }

    @Override
    public void showCircleData(JSONObject circle) {

    }

    @Override
    public void showSaveResult(JSONObject jsonData) {
        Logger.d("CircleFeed--->", "setFeedback:" + jsonData.toString());
        JSONArray result = jsonData.getJSONArray("result");
        Integer totalCount = jsonData.getInteger("totalCount");
        // A missing or zero totalCount, or a missing or empty result array, counts as the end:
        // loadMoreEnd stops further triggers, and pageIndex stays where it is.
        if (totalCount == null || totalCount == 0 || result == null || result.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // pageIndex advances before parsing, so the next request asks for the following page;
            // for example, a reply to page 2 sets it to 3.
            pageIndex++;
            Gson gson = new Gson();
            for (Object jsonObject : result) {
                // Each fastjson element is turned back into JSON text with toString and then
                // parsed by Gson into a FriendCircleBean.
                FriendCircleBean friendCircleBean = gson.fromJson(jsonObject.toString(), FriendCircleBean.class);
                feedbackList.add(friendCircleBean);
                Logger.d("CircleFeed---->", "fileUrl:" + friendCircleBean.getFileUrl());
            }
            adapter.notifyDataSetChanged();
            // Refreshes the whole list, then lets the load-more module accept the next trigger.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showSubmitResult(JSONObject jsonData) {

    }

    @Override
    public void showCirclePage(FriendCirclePageBean circle) {

    }

    @Override
    public void showFansPage(FansPageBean circle) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean userBean) {

    }

    @Override
    public void showTopicPage(TopicPageBean circle) {

    }

    @Override
    public void showDetail(JSONObject jsonData) {

    }

    @Override
    public void updateText(int position, String text) {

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
    public void showTip(String msg) {

    }

    @Override
    public void showEmpty() {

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
    public void showError(String message) {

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
}
