/*
 * Shows the users returned by the follow query for the logged-in user, or an empty-state view when
 * nothing usable comes back. initView sets a dark status bar and returns the layout id. initData
 * starts loadFans(). Its callback either installs a new FansListAdapter on recyclerView or reveals
 * tv_search_null.
 */
package com.dorvatra.colors.common.activity;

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
import com.dorvatra.colors.bean.FollowQueryPack;
import com.dorvatra.colors.common.adapter.FansListAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.UserManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 我的粉丝
 */
public class FansListActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search_null)
    View tv_search_null;

    FansListAdapter adapter;

    /**
     * Left empty, so no dependency component is built for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_fans_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadFans();
    }

    public void loadFans() {

        // The query is keyed by the current user's uuid. The observer is built with this activity,
        // which ties its callbacks to this screen.
        ApiProvider.getScalarApi()
                .queryFollow(UserManager.getInstance().getUserUuid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<FollowQueryPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<FollowQueryPack> t) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + t.isSuccess());
                        // Each check guards the next one. A successful response can still carry
                        // null data or a null or empty list, and all of those fall through to the
                        // empty state.
                        if (t.isSuccess() && t.getData() != null && t.getData().list != null
                                && t.getData().list.size() > 0) {
                            tv_search_null.setVisibility(View.GONE);
                            // A new adapter is created on every successful load and replaces any
                            // earlier one instead of updating it.
                            adapter = new FansListAdapter(FansListActivity.this, t.getData().list);
                            recyclerView.setAdapter(adapter);
                        } else {
                            tv_search_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // The base handling runs first, then the empty state is shown, so a failed
                        // request looks the same to the user as an empty list.
                        super.onFailed(throwable);
                        tv_search_null.setVisibility(View.VISIBLE);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }
}
