/*
 * Shows the user's push notifications as a paged list. initData wires the list, the tap handler
 * and a refresh listener, then asks the presenter for page 1 using the JPush registration id.
 * Pages arrive through showCircleData, which appends rows to the shared notifyList and advances
 * pageIndex. Tapping a row marks it read through the presenter, and the presenter's refresh
 * callback then flags the matching row read in the list. The flags selectedPosition and rowTapped
 * carry the tap into that callback.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.NotifyListBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.common.adapter.NotifyListAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.push.JPushReceiver;
import com.dorvatra.colors.view.EmptyView;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import com.dorvatra.colors.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Most CircleView callbacks are empty here; rows reach the list through showCircleData.
 */
public class NotifyListActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView {
    final String logTag = "getNotifyList--->";
    NotifyListAdapter adapter;
    /**
     * Set in initData after the load-more lambda is created; the lambda reads the field when it
     * runs, so it sees the assigned value.
     */
    String registrationId;
    /**
     * The adapter is built on this same list, which is only ever appended to or edited in place,
     * so notify calls on the adapter reflect these changes.
     */
    List<NotifyListBean> notifyList = new ArrayList<>();
    /**
     * Page to request next; it starts at 1 and advances only when a non-empty page arrives.
     */
    int pageIndex = 1;
    /**
     * Row tapped last. The refresh callback marks this row read when the screen was opened without
     * a msgId, or once an unread row has been tapped.
     */
    int selectedPosition;
    /**
     * Set once any unread row is tapped and never cleared, so every later refresh callback also
     * marks selectedPosition.
     */
    boolean rowTapped;

    /**
     * Injection here must fill mPresenter, which initData calls directly.
     */
    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {
        FriendCircleComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectNotifyListActivity(this);
    }

    public void showResult(String result) {

    }

    @Override
    public void showLoading() {
        CircleContract.CircleView.super.showLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        CircleContract.CircleView.super.launchActivity(intent);
    }

    /**
     * Order matters: the adapter and listeners are set before any request, so the first response
     * and the first callback find them ready.
     */
    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        RecyclerView rv = findViewById(R.id.recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(lm);

        adapter = new NotifyListAdapter(notifyList);
        rv.setAdapter(adapter);

        EmptyView emptyCustomView = new EmptyView(this);
        emptyCustomView.setEmpty(null);
        adapter.setEmptyView(emptyCustomView);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Each load-more asks for the current pageIndex with a page size of 10; showCircleData
        // bumps the index after a non-empty page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.loadCircleComments(registrationId, pageIndex, 10));

        // Rows without a URL expand or collapse in place, and rows with one open a web page;
        // either way an unread row is also marked read.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            NotifyListBean bean = notifyList.get(position);
            String id = bean.getId();
            String url = bean.getUrl();
            Logger.d(logTag, "url:" + url);

            if (bean.getUrl() == null || bean.getUrl().length() == 0) {
                // The detail title being GONE means the row is collapsed, so isExpanded is the
                // state to switch to. For example, GONE gives true: the title, content and divider
                // become VISIBLE and the arrow turns to 90 degrees over 150 ms.
                boolean isExpanded = adapter.getViewByPosition(position, R.id.item_notify_detailTitle).getVisibility() == View.GONE;
                adapter.getViewByPosition(position, R.id.item_notify_detailTitle).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                adapter.getViewByPosition(position, R.id.item_notify_detailContent).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                adapter.getViewByPosition(position, R.id.item_notify_divider).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                adapter.getViewByPosition(position, R.id.item_notify_arrow).animate().setDuration(150L).rotation(isExpanded ? 90f : 0);
                // The new state is stored on the bean as well as on the views.
                notifyList.get(position).setShowMore(isExpanded);
            } else {
                ActivityNavigator.openWebUrl(NotifyListActivity.this, bean.getUrl(),"");
            }

            // Only unread rows call the server; rowTapped lets the refresh callback mark
            // selectedPosition read.
            if (bean.getIsRead() == 0) {
                rowTapped = true;
                mPresenter.markNotifyRead(registrationId, id);
            }

        });

        rv.setAdapter(adapter);

        registrationId = JPushInterface.getRegistrationID(this);
        Logger.d(logTag, "registrationID:" + registrationId);

        // A msgId in the intent is marked read on the server before the list loads; its row is
        // only found later, in the refresh callback.
        String msgId = getIntent().getStringExtra("msgId");
        Logger.d("setNotifyRead--->", "msgId:" + msgId);
        if (!TextUtils.isEmpty(msgId)) {
            mPresenter.markNotifyRead(registrationId, msgId);
        }
        // First page request; later pages come from the load-more listener.
        mPresenter.loadCircleComments(registrationId, pageIndex, 10);

        // With a msgId, every completion marks the loaded row with that id read, and only the
        // first match is changed. Without one, or once an unread row has been tapped, the row at
        // selectedPosition is marked read.
        mPresenter.setListener(new CircleContract.RefreshView() {
            @Override
            public void onRefreshComplete() {
                Logger.d("setNotifyRead--->", "callback");
                if (!TextUtils.isEmpty(msgId)) {
                    for (int i = 0; i < notifyList.size(); i++) {
                        if (notifyList.get(i).getId().equals(msgId)) {
                            notifyList.get(i).setIsRead(1);
                            adapter.notifyItemChanged(i);
                            Logger.d("setNotifyRead--->", "position:" + i);
                            break;
                        }
                    }
                }
                // selectedPosition starts at 0, so before any tap this branch marks the first row
                // read.
                if (TextUtils.isEmpty(msgId) || rowTapped) {
                    notifyList.get(selectedPosition).setIsRead(1);
                    adapter.notifyItemChanged(selectedPosition);
                }
            }

            @Override
            public void killMyself() {
                CircleContract.RefreshView.super.killMyself();
            }

            @Override
            public void hideLoading() {
                CircleContract.RefreshView.super.hideLoading();
            }

            @Override
            public void showLoading() {
                CircleContract.RefreshView.super.showLoading();
            }

            @Override
            public void showMessage(@NonNull @NotNull String message) {

            }

            @Override
            public void launchActivity(@NonNull Intent intent) {
                CircleContract.RefreshView.super.launchActivity(intent);
            }
        });
    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        return R.layout.act_notify_list;
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showCirclePage(FriendCirclePageBean bean) {

    }

    /**
     * Reads result[0].pushMessageDtoList from the response. An empty or missing array ends
     * load-more and leaves pageIndex unchanged. For example, a first page of 10 items moves
     * pageIndex from 1 to 2 and grows the list to 10 rows.
     */
    @Override
    public void showCircleData(JSONObject listJson) {
        Logger.d(logTag, "setFeedback:" + listJson.toString());
        JSONObject resultJson = (JSONObject) listJson.getJSONArray("result").get(0);
        JSONArray array = resultJson.getJSONArray("pushMessageDtoList");
        if (array == null || array.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        pageIndex++;

        Gson gson = new Gson();
        for (int i = 0; i < array.size(); i++) {
            // Each fastjson object is turned back into a JSON string so that Gson can map it onto
            // NotifyListBean.
            NotifyListBean newsItem = gson.fromJson(array.getJSONObject(i).toJSONString(), NotifyListBean.class);
            notifyList.add(newsItem);
        }

        // Items whose ids were already received by the push receiver count as read
        List<String> receiveMessageIds = JPushReceiver.receivedMessageIds;
        // The whole list is rescanned against every received id, so rows from earlier pages are
        // flagged again too.
        if (!receiveMessageIds.isEmpty()) {
            for (int i = 0; i < notifyList.size(); i++) {
                for (String receiveId : receiveMessageIds) {
                    if (notifyList.get(i).getId().equals(receiveId)) {
                        notifyList.get(i).setIsRead(1);
                    }
                }
            }
        }

        Logger.d(logTag, "dataSize:" + notifyList.size());
        // A full refresh runs before loadMoreComplete so that the next load-more triggers only
        // after the new rows are shown.
        adapter.notifyDataSetChanged();
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showDetail(JSONObject json) {

    }

    @Override
    public void updateText(int position, String text) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updatePraise(int position, PraiseBean bean) {

    }

    @Override
    public void updateComment(int position, CommentBean bean) {

    }

    @Override
    public void showFansPage(FansPageBean bean) {

    }

    @Override
    public void showTopicPage(TopicPageBean bean) {

    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showUploadedFile(UploadFileBean bean) {

    }

    @Override
    public void showSubmitResult(JSONObject json) {

    }

    @Override
    public void showSaveResult(JSONObject json) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean bean) {

    }

    @Override
    public void showMessage(@NonNull @NotNull String message) {

    }

    @Override
    public void showTip(String s) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void killMyself() {
        CircleContract.CircleView.super.killMyself();
    }



}
