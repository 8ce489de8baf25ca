/*
 * Shows the current user's circles in a pull-to-refresh list, reloading them each time the screen
 * resumes and whenever the user pulls down. initView sets a dark status bar font and returns the
 * layout id. initData wires the title bar's right button to the create-circle screen and attaches
 * the refresh listener. loadCircles fetches the circles for the signed-in user's uuid through the
 * scalar API on the schedulers from RxSchedulers. It then hands the list, together with
 * manageMode, to a newly built FindCircleAdapter.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CirclePack;
import com.dorvatra.colors.common.adapter.FindCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.view.ToolBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MineCircleActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.titleBar)
    ToolBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String keyword = "";
    FindCircleAdapter circleAdapter;
    /**
     * manageMode is read only when loadCircles builds a new adapter, so changing it affects the
     * list only after the next load.
     */
    public boolean manageMode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_mine_circle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, and not in initData, means that coming back from the create-circle
        // screen shows a newly made circle without a manual pull.
        loadCircles();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openCreateCircle(MineCircleActivity.this);
            }
        });

        // Only pull-to-refresh is used. The list is always fetched whole, so loading more at the
        // bottom is switched off.
        swipeRefresh.setEnableAutoLoadMore(false);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCircles();
            }
        });
    }

    /**
     * Each successful load replaces the adapter with a new one instead of updating the old one.
     * swipeRefresh.finishRefresh() is called on both success and failure.
     */
    private void loadCircles() {
        // The request is keyed by the uuid UserManager holds at call time, so each reload follows
        // whichever user is currently signed in.
        ApiProvider.getScalarApi().getCirclesByUserId(UserManager.getInstance().getUserUuid())
                .compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseResponse<CirclePack>>(MineCircleActivity.this) {
            @Override
            public void onSuccess(BaseResponse<CirclePack> response) {
                Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                // The spinner is stopped before the data check. If the data is null, the refresh
                // still ends and the previous adapter and list stay on screen.
                swipeRefresh.finishRefresh();
                if (response.getData() != null) {
                    circleAdapter = new FindCircleAdapter(MineCircleActivity.this, response.getData().list, manageMode);
                    recyclerView.setAdapter(circleAdapter);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // The observer's own failure handling runs first. Afterwards the spinner is
                // stopped so a failed pull does not keep spinning.
                super.onFailed(e);
                swipeRefresh.finishRefresh();
                Log.e("ocean", " ++++++++++++ _onError = ");
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
