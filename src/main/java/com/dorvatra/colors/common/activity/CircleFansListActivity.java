/*
 * Shows a paged list of either a user's fans or the users they follow, with pull-to-refresh,
 * load-more and unfollow. The isFans extra decides which query argument of getFansList receives
 * userId. page counts the requested page: refresh sets it to 1 and load-more adds one.
 * showFansPage replaces the rows on page 1 and appends them otherwise. An unfollow records its row
 * in pendingRemovePosition, and showEmpty removes that row when the presenter calls it.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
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
import com.dorvatra.colors.common.adapter.CircleFansListAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.view.ToolBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CircleFansListActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    ToolBar titleBar;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    CircleFansListAdapter adapter;

    boolean isFans;
    /**
     * The page to request next; starts at 1.
     */
    int page = 1;
    String userId;
    /**
     * -1 means no unfollow is waiting; any other value is the adapter row that showEmpty removes.
     */
    int pendingRemovePosition = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FriendCircleComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCircleFansListActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_circle_fans_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isFans = getIntent().getBooleanExtra("isFans", false);
        // The userId extra is required, since equals is called on it below.
        userId = getIntent().getStringExtra("userId");
        titleBar.setMidTxt(isFans ? "粉丝列表" : "关注列表");
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(divider);
        // The second flag is true when the list belongs to the signed-in user.
        adapter = new CircleFansListAdapter(isFans, userId.equals(UserManager.getInstance().getUserUuid()));
        adapter.setClickListener(new CircleFansListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Saved before the request so that showEmpty knows which row to drop.
                pendingRemovePosition = pos;
                mPresenter.cancelFollow(adapter.getData().get(pos).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        loadData();
    }

    private void loadData() {
        // Exactly one of the two ids is set. E.g. isFans=false with userId "u" calls
        // getFansList(null, "u", page).
        String queryUserId = isFans ? userId : null;
        String queryToUserId = !isFans ? userId : null;
        mPresenter.getFansList(queryUserId, queryToUserId, page);
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showFansPage(FansPageBean jsonObject) {
        try {
            // There is no more data once the requested page reaches the page count, e.g. page 3
            // with pageCount 3.
            if (page >= jsonObject.getPageCount()) {
                swipeRefresh.setNoMoreData(true);
            } else {
                swipeRefresh.setNoMoreData(false);
            }
            // Page 1 means a refresh: the old rows are cleared first, while later pages are
            // appended.
            if (page == 1) {
                swipeRefresh.finishRefresh();
                adapter.getData().clear();
                adapter.addAll(jsonObject.getResult());
            } else {
                swipeRefresh.finishLoadMore();
                adapter.addAll(jsonObject.getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmpty() {
        if (pendingRemovePosition != -1) {
            adapter.getData().remove(pendingRemovePosition);
            adapter.notifyItemRemoved(pendingRemovePosition);
            // Resetting to -1 keeps a later call from removing another row.
            pendingRemovePosition = -1;
        }
    }

    /**
     * Left empty: this screen ignores these callbacks.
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
    public void killMyself() {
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

    @Override
    public void showCircleData(JSONObject jsonObject) {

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

    @Override
    public void updatePraise(int indexPosition, PraiseBean data) {

    }

    @Override
    public void updateComment(int indexPosition, CommentBean data) {

    }

    @Override
    public void showDetail(JSONObject data) {

    }

    @Override
    public void updateText(int indexPosition, String data) {

    }

    @Override
    public void showCount(int data) {

    }
}
