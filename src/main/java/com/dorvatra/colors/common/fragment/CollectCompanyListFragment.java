/*
 * Shows the user's collected companies in a list that supports pull-to-refresh and load-more,
 * fetched page by page. initData wires up the refresh layout and the adapter, then requests page
 * 1. Pulling down resets page to 1 and pulling up increments it, and each then asks the presenter
 * to load that page. The presenter answers through showCollectCompanies, which reads the same page
 * field to decide whether to replace or append rows, so page must still hold the requested number
 * when the reply arrives. The other callbacks of the shared collect view contract are empty or
 * defer to its defaults.
 */
package com.dorvatra.colors.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BuyerCenterCountBean;
import com.dorvatra.colors.bean.CollectCompanyBean;
import com.dorvatra.colors.bean.CollectExamplePageBean;
import com.dorvatra.colors.bean.CollectPostBean;
import com.dorvatra.colors.bean.CollectResumeBean;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.common.adapter.CollectCompanyAdapter;
import com.dorvatra.colors.common.presenter.MePresenter;
import com.dorvatra.colors.component.MeComponentImpl;
import com.dorvatra.colors.contract.CollectContract;
import com.dorvatra.colors.view.LastItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class CollectCompanyListFragment extends BaseFragment<MePresenter> implements CollectContract.CollectView
{


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;

    CollectCompanyAdapter adapter;

    /**
     * Number of the most recently requested page, starting at 1. The refresh listener, the
     * load-more listener and the reply callback all share it.
     */
    int page = 1;

    /**
     * The argument Bundle is empty, so the fragment takes no parameters.
     */
    public static CollectCompanyListFragment newInstance() {
        Bundle args = new Bundle();
        CollectCompanyListFragment   fragment = new CollectCompanyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {
        mPresenter.loadCollectCompanies(page);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MeComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCollectCompanyListFragment(this);
    }

    @Override
    public void showCollectCompanies(List<CollectCompanyBean> list, int type) {
        // fewer than a full page of 10 means there is nothing more to load
        if (list.size() < 10) {
            swipeRefresh.setNoMoreData(true);
        }else {
            swipeRefresh.setNoMoreData(false);
        }
        // Page 1 is a refresh, so it stops the refresh indicator and drops the old rows; any later
        // page stops load-more and appends. Example: pages of 10, 10 and 4 give 24 rows, and the
        // third reply marks no more data. If the last page holds exactly 10, one more request
        // returns 0 rows before that happens.
        if (page == 1) {
            swipeRefresh.finishRefresh();
            adapter.clear();
        }else {
            swipeRefresh.finishLoadMore();
        }
        adapter.addAll(list);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_collect_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // Load-more stays enabled here; each reply then flags whether more pages remain.
        swipeRefresh.setEnableLoadMore(true);

        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });

        // The decoration is set up for a vertical list and given the divider drawable.
        LastItemDecoration decoration = new LastItemDecoration(getContext(), LinearLayout.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decoration);
        // The adapter exists before the first request so that the reply has a list to fill.
        adapter = new CollectCompanyAdapter();
        recyclerView.setAdapter(adapter);

        requestData();
    }

    @Override
    public void killMyself() {
        CollectContract.CollectView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        CollectContract.CollectView.super.launchActivity(intent);
    }

    /**
     * Callbacks for the other collected lists and for update or company data do nothing here.
     */
    @Override
    public void showUpdate(UpdateInfo updateInfo) {

    }

    @Override
    public void showCompany(CompanyInfo companyInfo) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void hideLoading() {
        CollectContract.CollectView.super.hideLoading();
    }

    @Override
    public void showCollectCircles(FriendCirclePageBean friendCirclePageBean) {

    }

    @Override
    public void showCollectPosts(List<CollectPostBean> list, int type) {

    }

    @Override
    public void showLoading() {
        CollectContract.CollectView.super.showLoading();
    }

    @Override
    public void showCollectResumes(List<CollectResumeBean> resumes, int type) {

    }

    @Override
    public void showCollectExamples(CollectExamplePageBean examplePageBean) {

    }

    @Override
    public void showBuyerCount(BuyerCenterCountBean buyerCenterCountBean) {

    }

    @Override
    public void showCollectUser(FriendCircleUserBean friendCircleUserBean) {

    }

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showMessage(String message) {

    }
}
