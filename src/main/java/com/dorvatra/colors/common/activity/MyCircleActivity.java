/*
 * Shows the user's circles in a list under two tabs that choose which set the server returns. The
 * chosen tab lives in tabType. A tab click restyles both tabs, hides the list and reloads.
 * onResume reloads with whatever tab is current, so coming back from the create-circle screen
 * refreshes the list. Each successful load replaces the adapter wholesale. A failed, empty or
 * missing result shows the empty-state view instead.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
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
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CirclePack;
import com.dorvatra.colors.common.adapter.FindCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.ToolBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class MyCircleActivity extends BaseActivity<IndexPresenter> {


    @BindView(R.id.titleBar)
    com.dorvatra.colors.view.ToolBar titleBar;
    @BindView(R.id.recyclerView_dynamic)
    RecyclerView recyclerView_dynamic;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_search_null)
    View tv_search_null;


    /**
     * Query type passed to queryCircles: "add" for the publish tab and "alone" for the collect
     * tab. It starts as "add" to match the tab initData highlights.
     */
    String tabType = "add";

    FindCircleAdapter circleAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar's right-hand action opens the create-circle screen.
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openCreateCircle(MyCircleActivity.this);
            }
        });

        // Only styles the tabs here. No request is made in initData, so the first load comes from
        // onResume.
        resetTabs();
        selectTab(tv_publish);


    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_my_circle;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground using the current tabType, so the tab picked
        // before leaving is kept.
        loadCircles(tabType);

    }

    private void loadCircles(String type) {
        // Asks for page "1" with a page size of "10000", so the whole set arrives in one response
        // and no paging is done. The first and last arguments are sent empty.
        ApiProvider.getScalarApi().queryCircles("",type,"1","10000","").compose(RxSchedulers.applySchedulers()).
                subscribe(new LoadingObserver<BaseResponse<CirclePack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<CirclePack> datas) {

                        Log.e("ocean", " ++++++++++++ _onNext = " + datas.isSuccess());
                        // An unsuccessful response, missing data, a null list and an empty list
                        // are all treated alike as nothing to show.
                        if (!(datas.isSuccess() && datas.getData() != null
                                && datas.getData().list != null && datas.getData().list.size() > 0)) {
                            // Only the empty view changes on this path. The list keeps whatever
                            // visibility the caller left, which the tab handlers set to GONE
                            // before loading.
                            tv_search_null.setVisibility(View.VISIBLE);
                            return;
                        }


                        recyclerView_dynamic.setVisibility(View.VISIBLE);
                        // A new adapter per load discards the previous items. The false flag is
                        // passed straight to FindCircleAdapter.
                        circleAdapter = new FindCircleAdapter(MyCircleActivity.this, datas.getData().list,false);
                        recyclerView_dynamic.setAdapter(circleAdapter);
                        tv_search_null.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // Runs the base failure handling first, then shows the empty view. The
                        // list's visibility is left as it was.
                        tv_search_null.setVisibility(View.VISIBLE);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }


    /**
     * Returns both tabs to the unselected look: normal weight and the bg_input_white_mini_cursor
     * drawable under the text.
     */
    private void resetTabs() {
        tv_publish.getPaint().setFakeBoldText(false);
        tv_collect.getPaint().setFakeBoldText(false);

        deselectTab(tv_publish);
        deselectTab(tv_collect);


    }

    @OnClick({R.id.tv_publish, R.id.tv_collect})
    public void onViewClicked(View view) {
        // Both branches keep the same order: set tabType, hide the list, restyle, then load. The
        // new response alone then decides whether the list or the empty view shows.
        switch (view.getId()) {
            case R.id.tv_publish:
                tabType = "add";
                recyclerView_dynamic.setVisibility(View.GONE);
                resetTabs();
                selectTab(tv_publish);
                loadCircles(tabType);
                break;
            case R.id.tv_collect:
                tabType = "alone";
                recyclerView_dynamic.setVisibility(View.GONE);
                resetTabs();
                selectTab(tv_collect);
                loadCircles(tabType);
                break;
        }
    }


    /**
     * Bolds the tab and puts the bg_input_277bef_mini_cursor drawable below its text. setBounds
     * with the drawable's minimum size is required because setCompoundDrawables draws nothing for
     * a drawable without bounds.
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
     * Sets only the underline drawable. The text weight is reset separately in resetTabs.
     */
    private void deselectTab(TextView view) {
        getResources();
        Drawable drawable = getResources().getDrawable(R.drawable.bg_input_white_mini_cursor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, null, drawable);
    }
}
