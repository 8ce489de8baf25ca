/*
 * Searches circles and dynamics by a keyword typed into et_search and submitted with the
 * keyboard's search action. searchType selects the tab. The all tab runs both searchCircles and
 * searchDynamics with a two-item limit and shows holder views that lead to the full tabs; the
 * circle and dynamic tabs each run one search with a large limit. The keyword is kept in a field
 * so that switching tabs reruns the search, and each reply is dropped if the tab changed after its
 * request. Circle results fill recyclerView_c, dynamic results fill recyclerView_d, and
 * tv_search_null shows when a search finds nothing.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CirclePack;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.common.adapter.FindCircleAdapter;
import com.dorvatra.colors.common.adapter.MakeCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class SearchCircleDynamicActivity extends BaseActivity<IndexPresenter>  {
    
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView_c)
    RecyclerView recyclerView_c;
    @BindView(R.id.recyclerView_d)
    RecyclerView recyclerView_d;
    @BindView(R.id.tv_type_all)
    TextView tv_type_all;
    @BindView(R.id.tv_type_circle)
    TextView tv_type_circle;
    @BindView(R.id.tv_type_dynamic)
    TextView tv_type_dynamic;
    @BindView(R.id.tv_search_null)
    View tv_search_null;
    @BindView(R.id.v_search_top_holder)
    View v_search_top_holder;
    @BindView(R.id.v_search_top_holder_2)
    View v_search_top_holder_2;


    FindCircleAdapter findCircleAdapter;
    MakeCircleAdapter makeCircleAdapter;

    /**
     * Tab values stored in searchType and compared with ==; initData starts on TYPE_ALL.
     */
    public static int TYPE_ALL = 0;
    public static int TYPE_CIRCLE = 1;
    public static int TYPE_DYNAMIC = 2;

    private int searchType;
    /**
     * Last keyword submitted from et_search, trimmed. It is also stored when empty, so a later tab
     * tap then runs no search.
     */
    private String keyword;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Requests circles for keyword and shows them in recyclerView_c through a FindCircleAdapter;
     * the first three arguments are passed through unchanged.
     */
    private void searchCircles() {
        String typeValue = "PASS";
        String search = "all";
        String dynamicPage = "1";
        String count = "10000";
        // only a preview of the results on the "all" tab
        if (searchType == TYPE_ALL) {
            count = "2";
        }
        // Captures the tab at request time. For example, a request sent from the all tab (0) whose
        // reply arrives after the circle tab (1) was tapped sees 0 != 1 and is ignored; the circle
        // tab has already sent its own request.
        final int requestType = searchType;
        ApiProvider.getScalarApi().queryCircles(typeValue, search, dynamicPage, count, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<CirclePack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<CirclePack> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (requestType != searchType) {
                            return;
                        }
                        // A non-empty list replaces the adapter with a new one holding the
                        // results. A failed or empty reply hides the list and its holder and shows
                        // tv_search_null; because that view is shared with searchDynamics, on the
                        // all tab the reply handled last decides it.
                        if (response.isSuccess() && response != null && response.getData() != null && response.getData().list != null && response.getData().list.size() > 0) {
                            recyclerView_c.setVisibility(View.VISIBLE);
                            findCircleAdapter = new FindCircleAdapter(SearchCircleDynamicActivity.this, response.getData().list, false);
                            recyclerView_c.setAdapter(findCircleAdapter);
                            // The holder shows only on the all tab, where tapping it opens the
                            // circle tab with the full list.
                            if (searchType == TYPE_ALL) {
                                v_search_top_holder.setVisibility(View.VISIBLE);
                            } else {
                                v_search_top_holder.setVisibility(View.GONE);
                            }
                            tv_search_null.setVisibility(View.GONE);
                        } else {
                            tv_search_null.setVisibility(View.VISIBLE);
                            recyclerView_c.setVisibility(View.GONE);
                            v_search_top_holder.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure only the list is hidden; tv_search_null and the holder keep
                        // their previous visibility.
                        super.onFailed(e);
                        recyclerView_c.setVisibility(View.GONE);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Same flow as searchCircles, but for dynamics: page 1 with 1000 items, or 2 on the all tab.
     * Results show in recyclerView_d through a MakeCircleAdapter, with v_search_top_holder_2 as
     * the all-tab link to the dynamic tab.
     */
    private void searchDynamics() {
        int count = 1000;
        if (searchType == TYPE_ALL) {
            count = 2;
        }
        final int requestType = searchType;
        ApiProvider.getScalarApi().getDynamicList(1, count, "", keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<DynamicListPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (requestType != searchType) {
                            return;
                        }
                        if (response.isSuccess() && response.getData() != null && response.getData().list != null && response.getData().list.size() > 0) {
                            recyclerView_d.setVisibility(View.VISIBLE);
                            makeCircleAdapter = new MakeCircleAdapter(SearchCircleDynamicActivity.this, response.getData().list);

                            makeCircleAdapter.setShowTopDivider(true);
                            recyclerView_d.setAdapter(makeCircleAdapter);
                            if (searchType == TYPE_ALL) {
                                v_search_top_holder_2.setVisibility(View.VISIBLE);
                            } else {
                                v_search_top_holder_2.setVisibility(View.GONE);
                            }
                            tv_search_null.setVisibility(View.GONE);
                        } else {
                            tv_search_null.setVisibility(View.VISIBLE);
                            recyclerView_d.setVisibility(View.GONE);
                            v_search_top_holder_2.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        recyclerView_d.setVisibility(View.GONE);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Clears the selected underline from all three tabs; callers then mark the chosen one with
     * setTabSelected.
     */
    private void resetTypeTabs() {
        setTabUnselected(tv_type_all);
        setTabUnselected(tv_type_circle);
        setTabUnselected(tv_type_dynamic);
    }

    @OnClick({R.id.tv_type_all, R.id.tv_type_circle, R.id.tv_type_dynamic, R.id.v_search_top_holder, R.id.v_search_top_holder_2, R.id.iv_back})
    public void onViewClicked(View view) {
        // Each tab case hides the lists, restyles the tabs and searches again only when a keyword
        // has been submitted. It sets searchType before searching, so replies meant for the
        // previous tab are dropped. The holder views route to the same cases as the circle and
        // dynamic tabs.
        switch (view.getId()) {
            case R.id.tv_type_all://全部
                // The all tab leaves the holders as they are, because its own replies set them
                // again.
                recyclerView_c.setVisibility(View.GONE);
                recyclerView_d.setVisibility(View.GONE);
                searchType = TYPE_ALL;
                resetTypeTabs();
                setTabSelected(tv_type_all);
                if (!TextUtils.isEmpty(keyword)) {
                    searchCircles();
                    searchDynamics();
                }
                break;
            case R.id.tv_type_circle://圈子
            case R.id.v_search_top_holder://圈子
                v_search_top_holder.setVisibility(View.GONE);
                v_search_top_holder_2.setVisibility(View.GONE);
                recyclerView_c.setVisibility(View.GONE);
                recyclerView_d.setVisibility(View.GONE);
                searchType = TYPE_CIRCLE;
                resetTypeTabs();
                setTabSelected(tv_type_circle);
                if (!TextUtils.isEmpty(keyword)) {
                    searchCircles();
                }
                break;
            case R.id.tv_type_dynamic://动态
            case R.id.v_search_top_holder_2://动态
                v_search_top_holder.setVisibility(View.GONE);
                v_search_top_holder_2.setVisibility(View.GONE);
                recyclerView_c.setVisibility(View.GONE);
                recyclerView_d.setVisibility(View.GONE);
                searchType = TYPE_DYNAMIC;
                resetTypeTabs();
                setTabSelected(tv_type_dynamic);
                if (!TextUtils.isEmpty(keyword)) {
                    searchDynamics();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
         }
    }


    @Override
    public int initView(@Nullable Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_search_circle_inner;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Initial state: the all tab is selected and no search has run yet, so only tv_search_null
        // is visible.
        searchType = TYPE_ALL;

        resetTypeTabs();
        setTabSelected(tv_type_all);
        tv_search_null.setVisibility(View.VISIBLE);
        recyclerView_c.setVisibility(View.GONE);
        recyclerView_d.setVisibility(View.GONE);
        v_search_top_holder.setVisibility(View.GONE);
        v_search_top_holder_2.setVisibility(View.GONE);

        recyclerView_c.setNestedScrollingEnabled(false);
        recyclerView_d.setNestedScrollingEnabled(false);

        /**
         * 点击搜索按钮设置监听
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false so the default
                // handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Stored before the empty check, so later tab taps reuse whatever value was
                    // submitted here.
                    keyword = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastIos.getInstance().show("请输入关键字!");
                        // An empty keyword shows a toast and returns false, leaving the action
                        // unconsumed.
                        return false;
                    }
                    // Runs the search for the tab selected now, making the same choice as
                    // onViewClicked.
                    if (searchType == TYPE_ALL) {
                        searchCircles();
                        searchDynamics();
                    } else if (searchType == TYPE_CIRCLE) {
                        searchCircles();
                    } else {
                        searchDynamics();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * A bottom compound drawable marks the tab state; this one is the unselected underline.
     */
    private void setTabUnselected(TextView textView) {
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.bg_input_white_cursor);
        //必须设置图片的默认大小 不然就设置显示默认的长宽
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables uses the drawable's bounds exactly as set, unlike
        // setCompoundDrawablesWithIntrinsicBounds, which is why the bounds are taken from the
        // minimum size just above.
        textView.setCompoundDrawables(null, null, null, drawable);

    }

    /**
     * Same steps as setTabUnselected, but with the selected underline drawable.
     */
    private void setTabSelected(TextView textView) {
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.bg_input_277bef_cursor);
        //必须设置图片的默认大小 不然就设置显示默认的长宽
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, drawable);

    }


}
