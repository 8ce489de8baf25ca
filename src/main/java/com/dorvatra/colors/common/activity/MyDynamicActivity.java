/*
 * Lists the user's dynamics under two tabs: those the user published, and those collected for the
 * current user's uuid. initData highlights the publish tab and starts its load at once. Each tab
 * click restyles the tabs, hides the list and calls the matching loader. Both loaders apply the
 * same response check. A failed or empty reply shows the empty-state view. A reply with items
 * builds a new MakeCircleAdapter with its top divider on and shows the list.
 */
package com.dorvatra.colors.common.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.common.adapter.MakeCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.UserManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class MyDynamicActivity extends BaseActivity<IndexPresenter> {


    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.recyclerView_dynamic)
    RecyclerView recyclerView_dynamic;
    @BindView(R.id.tv_search_null)
    View tv_search_null;


    /**
     * Replaced on every successful load, so it always holds the items of the last tab loaded.
     */
    MakeCircleAdapter dynamicAdapter;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Styling and the first load both target the publish tab, so the highlighted tab matches
        // the list shown.
        resetTabs();
        selectTab(tv_publish);

        loadPublishedDynamics();


    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_my_dynamic;
    }

    @OnClick({R.id.tv_publish, R.id.tv_collect})
    public void onViewClicked(View view) {
        // The current tab is not stored in a field. Which loader runs depends only on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.tv_publish:
                recyclerView_dynamic.setVisibility(View.GONE);
                resetTabs();
                selectTab(tv_publish);
                loadPublishedDynamics();
                break;
            case R.id.tv_collect:
                recyclerView_dynamic.setVisibility(View.GONE);
                resetTabs();
                selectTab(tv_collect);
                loadCollectedDynamics();
                break;
        }
    }

    private void loadPublishedDynamics() {
        // getCurrentDynamics is called without a user id, while the collect loader passes the
        // current user's uuid.
        ApiProvider.getScalarApi().getCurrentDynamics().compose(RxSchedulers.applySchedulers()).
                subscribe(new ActivityObserver<BaseResponse<DynamicListPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack> datas) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + datas.isSuccess());
                        // An unsuccessful reply, no data, a null list or zero items all show the
                        // empty view. The list's visibility is left unchanged.
                        if (!(datas.isSuccess() && datas.getData() != null
                                && datas.getData().list != null && datas.getData().list.size() > 0)) {
                            tv_search_null.setVisibility(View.VISIBLE);
                            return;
                        }

                        recyclerView_dynamic.setVisibility(View.VISIBLE);
                        // The extra true argument is the only difference from the adapter built
                        // for collected items, which uses the two-argument constructor.
                        dynamicAdapter = new MakeCircleAdapter(MyDynamicActivity.this, datas.getData().list, true);
                        // The top divider is switched on before the adapter is attached to the
                        // list.
                        dynamicAdapter.setShowTopDivider(true);
                        recyclerView_dynamic.setAdapter(dynamicAdapter);
                        tv_search_null.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Runs the base failure handling first, then shows the empty view.
                        super.onFailed(e);
                        tv_search_null.setVisibility(View.VISIBLE);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    private void loadCollectedDynamics() {
        // Sends the uuid UserManager currently holds. The request goes out whatever that value is.
        ApiProvider.getScalarApi().getCollectedDynamics(UserManager.getInstance().getUserUuid()).compose(RxSchedulers.applySchedulers()).
                subscribe(new ActivityObserver<BaseResponse<DynamicListPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack> dynamicPackBaseResponse) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + dynamicPackBaseResponse.isSuccess());
                        if (!(dynamicPackBaseResponse.isSuccess() && dynamicPackBaseResponse.getData() != null
                                && dynamicPackBaseResponse.getData().list != null && dynamicPackBaseResponse.getData().list.size() > 0)) {
                            tv_search_null.setVisibility(View.VISIBLE);
                            return;
                        }

                        recyclerView_dynamic.setVisibility(View.VISIBLE);
                        // Built without the boolean flag the publish loader passes. Otherwise the
                        // setup matches it step for step.
                        dynamicAdapter = new MakeCircleAdapter(MyDynamicActivity.this, dynamicPackBaseResponse.getData().list);
                        dynamicAdapter.setShowTopDivider(true);
                        recyclerView_dynamic.setAdapter(dynamicAdapter);
                        tv_search_null.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Same failure path as the publish loader: base handling, then the empty
                        // view.
                        super.onFailed(e);
                        tv_search_null.setVisibility(View.VISIBLE);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }


    /**
     * Resets both tabs to normal weight and the bg_input_white_mini_cursor drawable before one of
     * them is reselected.
     */
    private void resetTabs() {
        tv_publish.getPaint().setFakeBoldText(false);
        tv_collect.getPaint().setFakeBoldText(false);

        deselectTab(tv_publish);
        deselectTab(tv_collect);


    }

    /**
     * setBounds with the minimum size is required, because setCompoundDrawables does not size the
     * drawable itself.
     */
    private void selectTab(TextView view) {
        view.getPaint().setFakeBoldText(true);
        getResources();
        Drawable drawable2 = getResources().getDrawable(R.drawable.bg_input_277bef_mini_cursor);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                drawable2.getMinimumHeight());
        view.setCompoundDrawables(null, null, null, drawable2);
    }

    /**
     * Changes only the drawable. resetTabs clears the bold text separately.
     */
    private void deselectTab(TextView view) {
        getResources();
        Drawable drawable = getResources().getDrawable(R.drawable.bg_input_white_mini_cursor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, null, drawable);
    }
}
