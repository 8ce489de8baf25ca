/*
 * Lists the user's collected resumes with pull-to-refresh and load-more paging. initData sets up
 * the refresh layout and adapter and requests page 1. Pulling down sets page back to 1 and pulling
 * up increments it, and both then call requestData. The presenter replies through
 * showCollectResumes, which checks the same page field to decide whether the rows replace the list
 * or extend it, so page must not change while a request is pending. The remaining callbacks of the
 * shared collect view contract are empty or defer to its defaults.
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
import com.dorvatra.colors.common.adapter.CollectResumeAdapter;
import com.dorvatra.colors.common.presenter.MePresenter;
import com.dorvatra.colors.component.MeComponentImpl;
import com.dorvatra.colors.contract.CollectContract;
import com.dorvatra.colors.view.LastItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class CollectResumeListFragment extends BaseFragment<MePresenter> implements CollectContract.CollectView
{


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;

    CollectResumeAdapter adapter;

    /**
     * Page last requested, starting at 1, shared by both listeners and the reply callback.
     */
    int page = 1;

    /**
     * Creates the fragment with an empty argument Bundle, so it carries no parameters.
     */
    public static CollectResumeListFragment newInstance() {
        Bundle args = new Bundle();
        CollectResumeListFragment   fragment = new CollectResumeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {
        // Loads whatever page is current, so callers set page first.
        mPresenter.loadCollectResumes(page);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MeComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCollectResumeListFragment(this);
    }

    @Override
    public void showCollectResumes(List<CollectResumeBean> list, int type) {

        // fewer than a full page of 10 means there is nothing more to load
        if (list.size() < 10) {
            swipeRefresh.setNoMoreData(true);
        }else {
            swipeRefresh.setNoMoreData(false);
        }
        // Page 1 ends the refresh and clears the old rows; any other page ends load-more and
        // appends. Example: three replies of 10 rows keep load-more open with 30 rows, and a
        // fourth reply of 0 rows marks no more data and appends nothing.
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
        // Load-more stays enabled, and each reply decides through setNoMoreData whether more pages
        // remain.
        swipeRefresh.setEnableLoadMore(true);

        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });

        // The decoration is set up for a vertical list and given the divider drawable.
        LastItemDecoration decoration = new LastItemDecoration(getContext(), LinearLayout.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decoration);
        // Created before the first request so that the reply callback has an adapter to fill.
        adapter = new CollectResumeAdapter();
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
     * Update, company and other list callbacks do nothing in this fragment.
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
    public void showCollectExamples(CollectExamplePageBean examplePageBean) {

    }

    @Override
    public void showBuyerCount(BuyerCenterCountBean buyerCenterCountBean) {

    }

    @Override
    public void showCollectCompanies(List<CollectCompanyBean> list, int type) {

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
