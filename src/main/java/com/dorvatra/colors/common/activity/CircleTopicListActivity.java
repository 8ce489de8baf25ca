/*
 * Lists a user's topics page by page, with pull-to-refresh and load-more on a SmartRefreshLayout.
 * The user id comes from the "userId" intent extra; loadData requests the current pageIndex for
 * it, and showTopicPage either replaces the adapter contents for page 1 or appends for later
 * pages. showEmpty removes the row recorded in removePosition, if any.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.common.adapter.CircleTopicListAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * des:我的话题
 */
public class CircleTopicListActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView {

    /**
     * Both views are bound from the fans-list layout inflated in initView().
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    /**
     * Starts at 1, so the first loadData() asks for the first page and showTopicPage replaces the
     * list, as a refresh does.
     */
    int pageIndex = 1;
    CircleTopicListAdapter adapter;
    /**
     * Read once in initData and sent with every page request.
     */
    String userId;
    /**
     * Adapter position of a row waiting to be removed, or -1 for none; showEmpty consumes it and
     * resets it to -1.
     */
    int removePosition = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the friend-circle component with this activity as its view and injects into this
        // activity.
        FriendCircleComponentImpl.builder().appComponent(appComponent).view(this).build().injectCircleTopicListActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.act_circle_fans_list;
    }

    @Override
    public void showEmpty() {
        // With -1 nothing is pending and the list is untouched; otherwise the row is removed from
        // the data list and only that position is animated out.
        if (removePosition != -1) {
            adapter.getData().remove(removePosition);
            adapter.notifyItemRemoved(removePosition);
            removePosition = -1;
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Read before the first loadData call below, since every request carries it.
        userId = getIntent().getStringExtra("userId");
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new CircleTopicListAdapter();
        recyclerView.setAdapter(adapter);
        // Refresh restarts at page 1 so showTopicPage clears and refills; load-more bumps the page
        // first so it appends.
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadData();
        });
        loadData();
    }

    private void loadData() {
        // The request is keyed by user and page only.
        mPresenter.getTopicList(userId, pageIndex);
    }

    @Override
    public void showTopicPage(TopicPageBean bean) {
        try {
            // Load-more is switched off once pageIndex reaches the page count, e.g. page 2 of 2;
            // any earlier page switches it back on.
            if (pageIndex >= bean.getPageCount()) {
                swipeRefresh.setNoMoreData(true);
            } else {
                swipeRefresh.setNoMoreData(false);
            }
            // Page 1 stops the refresh indicator and clears the adapter's data before adding, so a
            // refresh never duplicates rows; later pages stop load-more and add to the end.
            if (pageIndex == 1) {
                swipeRefresh.finishRefresh();
                adapter.getData().clear();
                adapter.addAll(bean.getResult());
            } else {
                swipeRefresh.finishLoadMore();
                adapter.addAll(bean.getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateComment(int position, CommentBean bean) {

    }

    @Override
    public void updatePraise(int position, PraiseBean bean) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean bean) {

    }

    @Override
    public void showFansPage(FansPageBean bean) {

    }

    @Override
    public void showCirclePage(FriendCirclePageBean bean) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void updateText(int position, String text) {

    }


    @Override
    public void showUploadedFile(UploadFileBean bean) {

    }

    @Override
    public void showCircleData(JSONObject jsonObject) {

    }

    @Override
    public void showSubmitResult(JSONObject jsonObject) {

    }

    @Override
    public void showSaveResult(JSONObject jsonObject) {

    }

    @Override
    public void showDetail(JSONObject jsonObject) {

    }

    @Override
    public void showCount(int integer) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showNoMore() {

    }

    public void onActionComplete() {

    }

    @Override
    public void showTip(String message) {

    }

}
