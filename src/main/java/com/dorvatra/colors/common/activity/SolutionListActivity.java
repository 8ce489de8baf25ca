/*
 * Shows the solutions of one program, chosen by the programUuid and programName intent extras, in
 * a vertical RecyclerView with a search box that narrows the list. initData reads the extras,
 * titles the page and asks the injected IndexPresenter to load the program's solutions, which are
 * drawn by showSolution when it receives a SolutionBean. Pressing the keyboard's search action
 * hides the keyboard and calls searchSolutions, which queries ApiProvider directly for the same
 * program and the trimmed text. Both paths end the same way: a non-empty list becomes a new
 * adapter and the list is shown, and anything else hides the list and shows tv_search_null.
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
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.common.adapter.IndexAppSolutionListAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.component.IndexComponentImpl;
import com.dorvatra.colors.contract.HomeContract;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class SolutionListActivity extends BaseActivity<IndexPresenter> implements HomeContract.HomeView {

    /**
     * Empty-result view, swapped with recyclerView: it is shown whenever a load or search yields
     * no items and hidden again when one yields some.
     */
    @BindView(R.id.tv_search_null)
    View tv_search_null;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Replaced by a new adapter on each non-empty load or search rather than updated in place, so
     * the last one set is what is on screen.
     */
    IndexAppSolutionListAdapter adapter;

    /**
     * Read once from the intent in initData and reused by every search, so searches stay scoped to
     * the program this page was opened for.
     */
    String programUuid;

    String programName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The returned layout must contain every id the binder looks up (tv_search_null,
        // et_search, recyclerView, tv_title, iv_close), or binding fails.
        return R.layout.act_solution_list;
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
        // Only iv_close is wired to this handler, and it closes the page; the default branch
        // ignores any other id.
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
        // Builds the injection graph with this activity as the view; initData uses mPresenter, so
        // this injection has to be done before initData runs.
        IndexComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSolutionListActivity(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout manager is set before any adapter is attached, because a RecyclerView without
        // one lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Either extra may be absent; a null uuid is passed unchanged to the presenter and to
        // every later search.
        programUuid = getIntent().getStringExtra("programUuid");
        Log.e("ocean", " +++++++++++++++ initData  programUuid = " + programUuid);
        programName = getIntent().getStringExtra("programName");
        tv_title.setText(programName);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed by returning true; any other
                // action returns false so the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden first so it does not cover the results; a null
                    // service only skips this step, and the search still runs.
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // The trimmed text is sent even when empty, for example "  " becomes "", so a
                    // blank box still triggers an API call.
                    String search = v.getText().toString().trim();
                    searchSolutions(search);
                    return true;
                }
                return false;
            }
        });

        // The first load goes through the presenter instead of ApiProvider; its second argument is
        // passed exactly as written.
        mPresenter.loadSolution(programUuid, "100000");
    }

    /**
     * Queries this program's solution items that match the text and swaps the list contents,
     * calling ApiProvider itself instead of going through the presenter; RxSchedulers sets the
     * threads for the call and the callback.
     */
    private void searchSolutions(String search) {
        ApiProvider
                .getScalarApi()
                .getSolutionItem(programUuid, search)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<SolutionBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<SolutionBean> response) {
                        // A null response, data or list, or a list of size 0, all count as no
                        // result, so the list is hidden and tv_search_null is shown instead of an
                        // empty RecyclerView.
                        if (response != null && response.getData() != null
                                && response.getData().list != null && response.getData().list.size() > 0) {
                            // A fresh adapter throws away the previous results, and the list
                            // starts again from the top.
                            adapter = new IndexAppSolutionListAdapter(response.getData().list);
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_search_null.setVisibility(View.GONE);
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            tv_search_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Errors are left to LoadingObserver's own handling; the list and the
                        // empty view keep their current state.
                        super.onFailed(e);
                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Draws the presenter's load with the same rules as a search: a non-empty list becomes a new
     * adapter and is shown, and anything else shows the empty view.
     */
    @Override
    public void showSolution(SolutionBean solutionBean) {
        if (solutionBean != null && solutionBean.list != null && solutionBean.list.size() > 0) {
            adapter = new IndexAppSolutionListAdapter(solutionBean.list);
            recyclerView.setVisibility(View.VISIBLE);
            tv_search_null.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            tv_search_null.setVisibility(View.VISIBLE);
        }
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

    public void showNotice(String message) {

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
