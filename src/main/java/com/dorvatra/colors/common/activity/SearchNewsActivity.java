/*
 * Search screen that sends a keyword and a selected category to IndexPresenter and shows the
 * AppSelectQueryBean it returns. The keyboard's search action stores the trimmed keyword and runs
 * a search. Each category tab sets searchType, moves the blue underline to itself and reruns the
 * search with the stored keyword. search maps the int searchType to the category string passed to
 * the presenter. showAppSelect reads the same field to trim results, decide on the empty-state
 * view and rebuild the adapter and two-column grid, so keyword and searchType are the state shared
 * between these steps.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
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
import com.dorvatra.colors.common.adapter.IndexSearchAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.component.IndexComponentImpl;
import com.dorvatra.colors.contract.HomeContract;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import java.util.List;

public class SearchNewsActivity extends BaseActivity<IndexPresenter> implements HomeContract.HomeView {

    @BindView(R.id.tv_search_null)
    View tv_search_null;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_type_a)
    TextView tv_type_a;
    @BindView(R.id.tv_type_p)
    TextView tv_type_p;
    @BindView(R.id.tv_type_d)
    TextView tv_type_d;
    @BindView(R.id.tv_type_n)
    TextView tv_type_n;
    @BindView(R.id.tv_type_g)
    TextView tv_type_g;
    @BindView(R.id.tv_type_m)
    TextView tv_type_m;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created on the first showLoading and reused after that.
     */
    LoadingDialog loadingDialog;

    /**
     * Last keyword from the keyboard search action; it stays null until then, so tab clicks before
     * the first search request nothing.
     */
    private String keyword;
    /**
     * Holds one of the IndexSearchAdapter TYPE_ constants. search reads it to pick the query
     * category and showAppSelect reads it to shape the results, so it must be set before search is
     * called.
     */
    private int searchType;

    /**
     * Replaced on every result; the span lookup reads whichever instance is current.
     */
    private IndexSearchAdapter adapter;


    /**
     * Sets dark status-bar icons and returns the layout id for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.act_search_all_type;
    }

    /**
     * Builds the injection component with this activity as the view and injects it, which supplies
     * the mPresenter that search uses.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        IndexComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSearchNewsActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Starts on the all-categories tab; the underline calls below make the tabs match this
        // field.
        this.searchType = IndexSearchAdapter.TYPE_BASE;

        clearTabCursors();
        applyBlueCursor(tv_type_a);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // The trimmed text is kept in the field so tab switches can repeat the query,
                    // and showError is true so an empty entry shows a toast.
                    keyword = v.getText().toString().trim();
                    //搜索功能
                    search(keyword, true);

                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Puts the blue underline drawable below the tab text. Bounds are set first because
     * setCompoundDrawables uses the drawable's own bounds, and it would have none otherwise.
     */
    private void applyBlueCursor(TextView tv) {
        Resources res = getResources();
        Drawable lineDrawable = res.getDrawable(R.drawable.bg_input_277bef_cursor);
        lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, null, lineDrawable);
    }

    /**
     * Same as applyBlueCursor but with the white underline, which marks an unselected tab.
     */
    private void applyWhiteCursor(TextView tv) {
        Resources res = getResources();
        Drawable lineDrawable = res.getDrawable(R.drawable.bg_input_white_cursor);
        lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, null, lineDrawable);

    }

    /**
     * Resets all six tabs to white, so only one tab is blue once the caller applies the blue
     * underline.
     */
    private void clearTabCursors() {
        applyWhiteCursor(tv_type_a);
        applyWhiteCursor(tv_type_p);
        applyWhiteCursor(tv_type_d);
        applyWhiteCursor(tv_type_n);
        applyWhiteCursor(tv_type_g);
        applyWhiteCursor(tv_type_m);
    }




    /**
     * Back closes the screen. The all tab is handled inline and the other tabs delegate to the
     * select methods. Each path sets the type, resets the underlines, highlights its tab and
     * searches, in that order.
     */
    @OnClick({R.id.iv_back, R.id.tv_type_a, R.id.tv_type_d,
            R.id.tv_type_g, R.id.tv_type_m, R.id.tv_type_n, R.id.tv_type_p})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type_a:
                searchType = IndexSearchAdapter.TYPE_BASE;
                clearTabCursors();
                applyBlueCursor(tv_type_a);
                // showError is false, so switching tabs with no keyword does nothing and shows no
                // toast.
                search(keyword, false);
                break;
            case R.id.tv_type_d:
                selectDesigners();
                break;
            case R.id.tv_type_g:
                selectGoods();
                break;
            case R.id.tv_type_m:
                selectModels();
                break;
            case R.id.tv_type_n:
                selectDemands();
                break;
            case R.id.tv_type_p:
                selectProviders();
                break;
        }
    }

    /**
     * searchType is assigned before search because search reads the field, not a parameter, to
     * choose the category string.
     */
    public void selectDesigners() {
        searchType = IndexSearchAdapter.TYPE_DESIGNER;
        clearTabCursors();
        applyBlueCursor(tv_type_d);
        search(keyword, false);
    }

    /**
     * Demand tab, underlined through tv_type_n.
     */
    public void selectDemands() {
        searchType = IndexSearchAdapter.TYPE_DEMAND;
        clearTabCursors();
        applyBlueCursor(tv_type_n);
        search(keyword, false);
    }

    public void selectGoods() {
        searchType = IndexSearchAdapter.TYPE_GOODS;
        clearTabCursors();
        applyBlueCursor(tv_type_g);
        search(keyword, false);
    }

    public void selectModels() {
        searchType = IndexSearchAdapter.TYPE_MODEL;
        clearTabCursors();
        applyBlueCursor(tv_type_m);
        search(keyword, false);
    }

    /**
     * Provider tab, underlined through tv_type_p.
     */
    public void selectProviders() {
        searchType = IndexSearchAdapter.TYPE_PROVIDER;
        clearTabCursors();
        applyBlueCursor(tv_type_p);
        search(keyword, false);
    }



    /**
     * The keyword comes in as an argument but the category comes from the field. A null or empty
     * keyword returns early; for example, a tab click before any keyboard search passes null and
     * sends no request.
     */
    public void search(String keyword, boolean showError) {
        if (TextUtils.isEmpty(keyword)) {
            if (showError)
                ToastIos.getInstance().show("请输入关键字");
            return;
        }

        Log.e("ocean", " ++++++++++  keyword = " + keyword);

        // This local hides the int field, and any type not matched below is sent as ALL. For
        // example, TYPE_GOODS sends GOODS together with the keyword.
        String searchType = "ALL";
        if (this.searchType == IndexSearchAdapter.TYPE_BASE) {
            searchType = "ALL";
        } else if (this.searchType == IndexSearchAdapter.TYPE_PROVIDER) {
            searchType = "PROVIDERS";
        } else if (this.searchType == IndexSearchAdapter.TYPE_DESIGNER) {
            searchType = "DESIGNER";
        } else if (this.searchType == IndexSearchAdapter.TYPE_DEMAND) {
            searchType = "DEMAND";
        } else if (this.searchType == IndexSearchAdapter.TYPE_GOODS) {
            searchType = "GOODS";
        } else if (this.searchType == IndexSearchAdapter.TYPE_MODEL) {
            searchType = "MODEL";
        }

        // The response comes back through showAppSelect.
        mPresenter.loadAppSelect(searchType, keyword);

    }

    /**
     * Called by the presenter with the query result. bean may be null, in which case trimming and
     * the empty checks are skipped and the adapter is built with null.
     */
    @Override
    public void showAppSelect(AppSelectQueryBean bean) {

        //首页搜索全部需要添加
        boolean isMoreProviders = false;
        // On the all-categories tab each category list is cut to at most two entries, and only
        // here is isMoreProviders passed to the adapter as true.
        if (this.searchType == IndexSearchAdapter.TYPE_BASE) {
            isMoreProviders = true;

            if (bean != null) {
                if (bean.providers != null) {
                    if (bean.providers.list != null) {
                        if (bean.providers.list.size() > 2) {
                            // subList returns a view of the first two elements and replaces the
                            // field; for example, five providers become two.
                            bean.providers.list = bean.providers.list.subList(0, 2);
                        }
                    }
                }

                if (bean.designerInfos != null) {
                    if (bean.designerInfos.list != null) {
                        if (bean.designerInfos.list.size() > 2) {
                            bean.designerInfos.list = bean.designerInfos.list.subList(0, 2);
                        }
                    }
                }

                if (bean.demandInfos != null) {
                    if (bean.demandInfos.list != null) {
                        if (bean.demandInfos.list.size() > 2) {
                            bean.demandInfos.list = bean.demandInfos.list.subList(0, 2);
                        }
                    }
                }

                if (bean.goodsInfos != null) {
                    if (bean.goodsInfos.list != null) {
                        if (bean.goodsInfos.list.size() > 2) {
                            bean.goodsInfos.list = bean.goodsInfos.list.subList(0, 2);
                        }
                    }
                }

                if (bean.models != null) {
                    if (bean.models.list != null) {
                        if (bean.models.list.size() > 2) {
                            bean.models.list = bean.models.list.subList(0, 2);
                        }
                    }
                }

                // A goods or models list with exactly one result gets an extra entry flagged
                // isAdd, padding it to two. For example, one goods result becomes that result plus
                // the isAdd entry.
                if (bean.goodsInfos != null && bean.goodsInfos.list != null) {
                    if (bean.goodsInfos.list.size() == 1) {
                        AppSelectQueryBean.GoodsInfos.GoodsInfosList data = new AppSelectQueryBean.GoodsInfos.GoodsInfosList();
                        data.isAdd = true;
                        bean.goodsInfos.list.add(data);
                    }
                }

                if (bean.models != null && bean.models.list != null) {
                    if (bean.models.list.size() == 1) {
                        AppSelectQueryBean.Models.ModelsList data = new AppSelectQueryBean.Models.ModelsList();
                        data.isAdd = true;
                        bean.models.list.add(data);
                    }
                }
            }


        }


        // Hidden first so an earlier empty result does not stay visible; the branches below only
        // ever make it visible.
        tv_search_null.setVisibility(View.GONE);

        //搜索无结果
        if (bean != null) {
            // A category counts as empty when its wrapper or list is null or has no items. The
            // padding above runs first, so a single goods or models result counts as two here.
            if (searchType == IndexSearchAdapter.TYPE_BASE) {
                if ((bean.providers == null || bean.providers.list == null || bean.providers.list.size() <= 0)
                        && (bean.designerInfos == null || bean.designerInfos.list == null || bean.designerInfos.list.size() <= 0)
                        && (bean.demandInfos == null || bean.demandInfos.list == null || bean.demandInfos.list.size() <= 0)
                        && (bean.goodsInfos == null || bean.goodsInfos.list == null || bean.goodsInfos.list.size() <= 0)
                        && (bean.models == null || bean.models.list == null || bean.models.list.size() <= 0)
                ) {
                    tv_search_null.setVisibility(View.VISIBLE);
                }
            } else {
                // The other tabs check only the list for the selected category; for example, on
                // the designer tab an empty designerInfos shows the empty view even if providers
                // has results.
                if (searchType == IndexSearchAdapter.TYPE_PROVIDER) {
                    if (bean.providers == null) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    } else if (bean.providers.list == null || bean.providers.list.size() <= 0) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    }

                } if (searchType == IndexSearchAdapter.TYPE_DESIGNER) {
                    if (bean.designerInfos == null) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    } else if (bean.designerInfos.list == null || bean.designerInfos.list.size() <= 0) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    }
                } else if (searchType == IndexSearchAdapter.TYPE_DEMAND) {
                    if (bean.demandInfos == null) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    } else if (bean.demandInfos.list == null || bean.demandInfos.list.size() <= 0) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    }
                } else if (searchType == IndexSearchAdapter.TYPE_GOODS) {
                    if (bean.goodsInfos == null) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    } else if (bean.goodsInfos.list == null || bean.goodsInfos.list.size() <= 0) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    }
                } else if (searchType == IndexSearchAdapter.TYPE_MODEL) {
                    if (bean.models == null || (bean.models.list == null || bean.models.list.size() <= 0)) {
                        tv_search_null.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        // A new adapter is built for every response instead of updating the old one.
        adapter = new IndexSearchAdapter(this, bean, isMoreProviders);
        // Two columns: positions before getLeadingCount take the full width and later items take
        // one column each. For example, with a leading count of 3, position 2 spans 2 and position
        // 3 spans 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < adapter.getLeadingCount()) {
                    return 2;
                } else {
                    return 1;
                }

            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * This HomeView callback and the others below with empty bodies do nothing here; the screen
     * reacts to showAppSelect and the loading callbacks.
     */
    @Override
    public void showUpdate(UpdateInfo updateInfo) {

    }

    public void showMessage2(@NonNull String message) {

    }

    @Override
    public void killMyself() {
        // Delegates to the interface's default implementation.
        HomeContract.HomeView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        HomeContract.HomeView.super.launchActivity(intent);
    }

    /**
     * The single dialog is reused. hideLoading dismisses it only while it is showing, so a hide
     * with no earlier show does nothing.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();

        }

    }

    @Override
    public void showMessage(String message) {



    }

    @Override
    public void showMall(IndexMallBean bean) {

    }

    @Override
    public void showDocking(IndexDockingBean bean) {

    }

    @Override
    public void showIndexNews(IndexNewsBean bean) {

    }

    @Override
    public void showAppScene(IndexAppSceneBean bean) {

    }

    @Override
    public void showCastingData(IndexCastingDataBean bean) {

    }

    @Override
    public void showFindModels(IndexFindModelBean bean) {

    }

    @Override
    public void showCountdown(String tips, long startMsec, long endMsec) {

    }

    @Override
    public void showBanners(String tips, List<BannerBean> banners) {

    }

    @Override
    public void showIndexBanners(List<IndexBannerBean> banners, int type) {

    }

    @Override
    public void showNews(String tips, List<NewsBean> newsBeanList) {

    }

    @Override
    public void showProviders(List<ShakeProviderBean> newsBeanList) {

    }

    @Override
    public void showDesigners(List<ShakeDesignerBean> newsBeanList) {

    }

    @Override
    public void showResumes(List<ResumePageBean.ResumeBean> resumeList) {

    }

    @Override
    public void showSolution(SolutionBean bean) {
    }

    @Override
    public void showFangAn(FangAnBean mBean) {

    }

    @Override
    public void showFangAnPage(FangAnPageBean mBean) {

    }

    @Override
    public void showNewsInfos(List<IndexNewsInfoBean> newsBeanList) {

    }

    @Override
    public void showJson(JSONObject jsonObject) {

    }


}
