/*
 * Lists circles fetched from the scalar API, with keyword search and pull to refresh, and can also
 * act as a picker that returns one circle to the caller. initData reads the isSelect extra, wires
 * the title bar, search field and refresh layout, then loads once. Every load goes through
 * loadCircles, which reads the shared keyword and isSelect fields and replaces the adapter on
 * success. The adapter receives this activity and isSelect, and setResultCircle finishes the
 * activity with a chosen circle as RESULT_OK.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.bean.CirclePack;
import com.dorvatra.colors.common.adapter.FindCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FindCircleActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.titleBar)
    ToolBar titleBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the launching intent; true in picker mode, which changes both the title bar and
     * the query action.
     */
    public boolean isSelect;
    FindCircleAdapter adapter;
    /**
     * Empty at first, so the first load and any refresh before a search send an empty keyword;
     * after a search it keeps the last accepted term for later refreshes.
     */
    private String keyword = "";

    @Override
    public int initView(@Nullable Bundle bundle) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();
        return R.layout.act_find_circle;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The right title button opens circle creation; in picker mode its text is cleared, but
        // this listener stays set.
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openCreateCircle(FindCircleActivity.this);
            }
        });
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        if (isSelect) {
            titleBar.setMidTxt("选择圈子");
            titleBar.setRightTxt("");
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled; other actions return false so the editor
                // keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The trimmed text is stored before the empty check, so an all-space search
                    // resets keyword to empty even though only a toast is shown; a later refresh
                    // then queries with no keyword.
                    keyword = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastIos.getInstance().show("请输入关键字!");
                        return false;
                    }
                    loadCircles();
                    return true;
                }
                return false;
            }
        });
        // Auto load more is off because each load asks for page 1 with size 10000, so one request
        // returns the whole list.
        swipeRefresh.setEnableAutoLoadMore(false);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCircles();
            }
        });
        loadCircles();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent component) {

    }

    private void loadCircles() {
        // "add" in picker mode, "all" otherwise; with isSelect true and keyword "art", the call is
        // queryCircles("PASS", "add", "1", "10000", "art").
        String action = isSelect ? "add" : "all";
        ApiProvider.getScalarApi()
            .queryCircles("PASS", action, "1", "10000", keyword)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ActivityObserver<BaseResponse<CirclePack>>(this) {
                @Override
                public void onSuccess(BaseResponse<CirclePack> response) {
                    // Refresh is finished on both success and failure, so a pull never leaves the
                    // spinner running.
                    swipeRefresh.finishRefresh();
                    Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                    // A new adapter replaces the old one on each success, so the list shows only
                    // the latest results.
                    adapter = new FindCircleAdapter(FindCircleActivity.this, response.getData().list, isSelect);
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                    swipeRefresh.finishRefresh();
                    Log.e("ocean", " ++++++++++++ _onError = ");
                }
            });
    }


    /**
     * Returns the given circle to the caller under the "circle" extra with RESULT_OK, then closes;
     * the caller reads that key from the result intent.
     */
    public void setResultCircle(CircleInfo item) {
        Intent intent = new Intent();
        intent.putExtra("circle", item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
