/*
 * Lists solution items from every program in one vertical RecyclerView, grouped by program, with a
 * search box above them. initData sets up the list and the search action, then loadSolutionItems
 * fetches the program index, flattens its groups into one list with the leading item of each group
 * flagged, and shows it through typeAdapter. A keyboard search calls searchSolutions, which swaps
 * in solutionAdapter with the matching items, or shows tv_search_null when none come back. The
 * grouped list is requested only from initData, so once a search replaces it, it stays replaced
 * for the life of the page.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.FangAnBean;
import com.dorvatra.colors.bean.FangAnPageBean;
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.bean.IndexCastingDataBean;
import com.dorvatra.colors.bean.IndexDockingBean;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.bean.IndexMallBean;
import com.dorvatra.colors.bean.IndexNewsBean;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.SolutionItemListDataBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.common.adapter.IndexAppSolutionListAdapter;
import com.dorvatra.colors.common.adapter.IndexAppSolutionTypeListAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.component.IndexComponentImpl;
import com.dorvatra.colors.contract.HomeContract;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class SolutionListTypeActivity extends BaseActivity<IndexPresenter> implements HomeContract.HomeView {

    /**
     * Empty-result view; only searchSolutions changes it, and the grouped load never shows or
     * hides it.
     */
    @BindView(R.id.tv_search_null)
    View tv_search_null;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter for the grouped program index built in loadSolutionItems; it stops being the
     * RecyclerView's adapter once a search returns results.
     */
    IndexAppSolutionTypeListAdapter typeAdapter;

    /**
     * Adapter for search results, created again on each non-empty search.
     */
    IndexAppSolutionListAdapter solutionAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The returned layout must provide every id the binder looks up, namely tv_search_null,
        // et_search, recyclerView and iv_close.
        return R.layout.act_solution_list_type;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        // Only iv_close reaches this handler, and it closes the page.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity with itself as the view; the data calls below go through
        // ApiProvider and not mPresenter.
        IndexComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSolutionListTypeActivity(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout manager is set before any adapter is attached, since both the load and the
        // search only call setAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the IME search action and consumes it; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard before searching; if the service is unavailable, the
                    // search still runs.
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // The trimmed text goes to the API even when it is empty; no length or blank
                    // check filters it.
                    String search = v.getText().toString().trim();
                    searchSolutions(search);
                    return true;
                }
                return false;
            }
        });

        // Starts the grouped load exactly once; nothing else calls it.
        loadSolutionItems();
    }

    /**
     * Fetches the program index and turns its nested groups into the flat list the type adapter
     * reads. If data is null or its list is empty, nothing changes: the RecyclerView keeps its
     * current state and no empty view is shown. Errors go to LoadingObserver's default handling.
     */
    private void loadSolutionItems() {
        ApiProvider
                .getScalarApi()
                .getSolutionProgramIndex()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<SolutionItemListDataBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<SolutionItemListDataBean> response) {
                        if (response.getData() != null){
                            if (response.getData().list != null && response.getData().list.size() > 0){
                                Log.e("ocean", " ++++++++++++++++++++++  size = " + response.getData().list.size());

                                // Flatten all groups; the first item of each group is marked as its header
                                List<SolutionItemListDataBean.ListSolution.ItemList> list = new ArrayList<>();
                                for (SolutionItemListDataBean.ListSolution listSolution : response.getData().list){
                                    // Groups whose itemList is null or empty are skipped, so they
                                    // add neither rows nor a header.
                                    if(listSolution.itemList != null && listSolution.itemList.size() > 0){

                                        // For example, groups of 3 and 2 items give 5 rows, with
                                        // isFirst true at positions 0 and 3 and false at 1, 2 and
                                        // 4.
                                        for (int i = 0; i < listSolution.itemList.size(); i++) {
                                            SolutionItemListDataBean.ListSolution.ItemList solution = listSolution.itemList.get(i);

                                            if (i == 0){
                                                solution.isFirst = true;
                                            }else {
                                                // Set to false explicitly, so each row's flag
                                                // depends only on its index in its group, whatever
                                                // value the bean already held.
                                                solution.isFirst = false;
                                            }

                                            // The adapter receives the same bean objects as the
                                            // response, so it reads the isFirst flags set here.
                                            list.add(solution);
                                        }
                                    }

                                }

                                // Whichever response arrives last, this one or a search's, decides
                                // what the list shows; this path makes recyclerView visible but
                                // never changes tv_search_null.
                                typeAdapter = new IndexAppSolutionTypeListAdapter(list);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(typeAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * Searches solution items for the given text through ApiProvider, passing an empty string
     * instead of a program id as the first argument. A match replaces whatever adapter is showing,
     * including the grouped index, with solutionAdapter.
     */
    private void searchSolutions(String search) {
        ApiProvider
                .getScalarApi()
                .getSolutionItem("", search)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<SolutionBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<SolutionBean> response) {
                        // A null response, data or list, or a list of size 0, all count as no
                        // match, so the list is hidden and tv_search_null is shown.
                        if (response != null && response.getData() != null
                                && response.getData().list != null && response.getData().list.size() > 0){
                            solutionAdapter = new IndexAppSolutionListAdapter(response.getData().list);
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_search_null.setVisibility(View.GONE);
                            recyclerView.setAdapter(solutionAdapter);
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            tv_search_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Errors go to LoadingObserver's own handling; the current list and the
                        // empty view stay as they were.
                        super.onFailed(e);
                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    public void showNotice(String message) {

    }

    @Override
    public void showSolution(SolutionBean solutionBean) {

    }

    @Override
    public void showUpdate(UpdateInfo mUpdateInfo) {

    }

    @Override
    public void showCountdown(String countdown, long beginLong, long endLong) {

    }

    @Override
    public void showBanners(String type, List<BannerBean> beans) {

    }

    @Override
    public void showIndexBanners(List<IndexBannerBean> beans, int type) {

    }

    @Override
    public void showProviders(List<ShakeProviderBean> providerBeans) {

    }

    @Override
    public void showDesigners(List<ShakeDesignerBean> designerBeans) {

    }

    /**
     * 通知页面关闭自己
     */
    @Override
    public void killMyself() {
        HomeContract.HomeView.super.killMyself();
    }

    @Override
    public void showJson(JSONObject object) {

    }

    @Override
    public void showAppSelect(AppSelectQueryBean bean) {

    }

    @Override
    public void showFangAn(FangAnBean bean) {

    }

    @Override
    public void showFangAnPage(FangAnPageBean bean) {

    }

    @Override
    public void showAppScene(IndexAppSceneBean bean) {

    }

    @Override
    public void showCastingData(IndexCastingDataBean bean) {

    }

    @Override
    public void showDocking(IndexDockingBean bean) {

    }

    @Override
    public void showFindModels(IndexFindModelBean bean) {

    }

    @Override
    public void showMall(IndexMallBean bean) {

    }

    @Override
    public void showIndexNews(IndexNewsBean bean) {

    }

    @Override
    public void showNews(String type, List<NewsBean> beanList) {

    }

    @Override
    public void showNewsInfos(List<IndexNewsInfoBean> beans) {

    }

    @Override
    public void showResumes(List<ResumePageBean.ResumeBean> beans) {

    }

    @Override
    public void showLoading() {
        // Calls HomeView's default method through the interface-qualified super; hideLoading,
        // launchActivity and killMyself do the same.
        HomeContract.HomeView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        HomeContract.HomeView.super.hideLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        HomeContract.HomeView.super.launchActivity(intent);
    }

}
