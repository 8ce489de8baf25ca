/*
 * Shows system notices one page at a time. initData sets up the list and the refresh layout and
 * asks for page 1. Each pull or load-more first changes page and then calls requestData, which
 * asks the presenter for that page. The presenter answers through showNotices. showNotices reads
 * the same page field to decide whether to replace the list or append to it, and to end the
 * matching refresh or load-more animation.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.SystemNoticeBean;
import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.common.adapter.SystemNoticeAdapter;
import com.dorvatra.colors.common.presenter.SystemNoticePresenter;
import com.dorvatra.colors.component.SystemNoticeComponentImpl;
import com.dorvatra.colors.contract.NoticeContract;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知列表：每页10条，下拉刷新、上拉加载下一页
 */
public class SystemNoticeActivity extends BaseActivity<SystemNoticePresenter> implements NoticeContract.NoticeView {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once in initData. showNotices clears it on page 1 and adds each page's items to it.
     */
    SystemNoticeAdapter adapter;

    /**
     * 1-based page, reset by pull-to-refresh and raised by load-more before the request.
     */
    int page = 1;

    /**
     * The component gets this activity as its view, so the presenter injected here answers through
     * showNotices.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SystemNoticeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSystemNoticeActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The returned layout must hold the swipeRefresh, recyclerView and iv_back views, because
        // the binding requires all three.
        return R.layout.act_system_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SystemNoticeAdapter();
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts at page 1, so showNotices replaces the list instead of
            // appending to it.
            page = 1;
            requestData();
        });
        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves before the request is sent, so showNotices already sees the new
            // number, for example 2, and appends that page.
            page++;
            requestData();
        });

        // First load, with page still at its starting value of 1.
        requestData();
    }

    /**
     * A null app id asks for the notices of every app.
     */
    private void requestData() {
        mPresenter.loadSystemNotices(page, null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showNotices(SystemNoticePageBean pageResult) {
        // A missing result list counts as an empty page, so clear and addAll below never receive
        // null.
        List<SystemNoticeBean> list = pageResult.getResult() == null ? new ArrayList<>() : pageResult.getResult();
        // Page 1 replaces what is shown; later pages are appended.
        if (page == 1) {
            swipeRefresh.finishRefresh();
            adapter.clear();
        } else {
            swipeRefresh.finishLoadMore();
        }
        adapter.addAll(list);
        // With pageNo 3 of pageCount 3 the layout switches to no more data and stops offering
        // load-more; pageNo 2 of 3 keeps it open.
        swipeRefresh.setNoMoreData(pageResult.getPageNo() >= pageResult.getPageCount());
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
