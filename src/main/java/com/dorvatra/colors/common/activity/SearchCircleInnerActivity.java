/*
 * A search screen that queries dynamic posts inside one circle. The circle's id comes from the
 * "uuid" intent extra, and a search starts only when the keyboard's search action fires with
 * non-blank text. loadSearchResults sends the stored keyword and uuid to the API. The response
 * then switches the screen between a freshly built MakeCircleAdapter list and the empty-result
 * view. The back icon finishes the activity.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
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
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.common.adapter.MakeCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class SearchCircleInnerActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.tv_search_null)
    View tv_search_null;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MakeCircleAdapter adapter;

    /**
     * Trimmed text from the last accepted search action, read by loadSearchResults rather than
     * passed to it.
     */
    private String keyword;
    /**
     * Read once in initData; stays null if the launching intent lacks the "uuid" extra and is
     * passed to the API as is.
     */
    private String uuid;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_search_circle_dynamic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        uuid = getIntent().getStringExtra("uuid");
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. The keyboard is hidden before validation,
                // so it closes even when the input turns out blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    keyword = v.getText().toString().trim();
                    // Blank or whitespace-only input, e.g. "  ", trims to "" and only shows a
                    // toast; returning false leaves the action unconsumed.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastIos.getInstance().show("请输入关键字!");
                        return false;
                    }
                    loadSearchResults();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查询搜索结果
     */
    private void loadSearchResults() {
        // Requests page 1 with a size of 1000, so all results are expected in one response without
        // paging.
        ApiProvider.getScalarApi().getDynamicList(1,1000,uuid,keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<DynamicListPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack> _onNext) {
                        Log.e("ocean"," ++++++++++++ _onNext = " + _onNext.isSuccess());
                        // Shows the list only when the response succeeded and carries a non-null,
                        // non-empty list; a successful response with zero items shows the empty
                        // view like a failure does.
                        if (_onNext.isSuccess() && _onNext.getData() != null && _onNext.getData().list != null && _onNext.getData().list.size() > 0) {
                            tv_search_null.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // A new adapter replaces the previous one on every successful search
                            // instead of updating it.
                            adapter = new MakeCircleAdapter(SearchCircleInnerActivity.this,_onNext.getData().list);
                            adapter.setShowTopDivider(true);
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            tv_search_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable _throwable) {
                        // Calls the base observer's handling first, then switches to the empty
                        // view so results from an earlier search are hidden.
                        super.onFailed(_throwable);
                        recyclerView.setVisibility(View.GONE);
                        tv_search_null.setVisibility(View.VISIBLE);
                        Log.e("ocean"," ++++++++++++ _onError = ");
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent AppComponent) {

    }

    /**
     * Receives clicks from three ids, but only iv_back leads to an action; the other two return
     * without effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_type_circle, R.id.tv_type_dynamic})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }
}
