/*
 * Shows the user's collected examples in a list that supports pull-to-refresh and load-more, but
 * only once an id is known. initData sets up the list and asks the presenter for the user id. That
 * id comes back through showMessage, which stores it and loads the current page. Later pulls reset
 * or increment page and reload through requestData. Replies arrive at showCollectExamples, which
 * uses the page count in the reply and the shared page field to decide whether more pages exist
 * and whether to replace or append rows.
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
import com.dorvatra.colors.common.adapter.CollectExampleAdapter;
import com.dorvatra.colors.common.presenter.MePresenter;
import com.dorvatra.colors.component.MeComponentImpl;
import com.dorvatra.colors.contract.CollectContract;
import com.dorvatra.colors.view.LastItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class CollectExampleListFragment extends BaseFragment<MePresenter> implements CollectContract.CollectView
{


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;

    CollectExampleAdapter adapter;

    /**
     * The page last requested, starting at 1. showCollectExamples reads it when the reply arrives,
     * so it must not change in between.
     */
    int page = 1;

    /**
     * The id passed to the presenter with every page request; it is null until showMessage runs.
     */
    String  exampleId;

    public static CollectExampleListFragment newInstance() {
        Bundle args = new Bundle();
        CollectExampleListFragment   fragment = new CollectExampleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {
        // the id arrives through showMessage; nothing can be loaded before that
        if (exampleId != null) {
            mPresenter.loadCollectExamplePages(exampleId,page);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MeComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCollectExampleListFragment(this);
    }

    /**
     * Stores the message as the id and requests the current page directly, without the null check
     * in requestData. A later message replaces the id but leaves page as it is.
     */
    @Override
    public void showMessage(String msg) {
        exampleId = msg;
        mPresenter.loadCollectExamplePages(exampleId,page);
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
        swipeRefresh.setEnableLoadMore(true);

        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });

        LastItemDecoration decoration = new LastItemDecoration(getContext(), LinearLayout.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new CollectExampleAdapter();
        recyclerView.setAdapter(adapter);

        // Instead of requesting a page, initData asks for the user id, and its arrival triggers
        // the first load.
        mPresenter.loadUserId();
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

        try {
            // Example: with a page count of 3, pages 1 and 2 leave load-more open and page 3 marks
            // no more data. A page count of 0 marks no more data at page 1.
            if (page >= examplePageBean.getPageCount()) {
                swipeRefresh.setNoMoreData(true);
            }else {
                swipeRefresh.setNoMoreData(false);
            }
            // Page 1 ends the refresh and replaces the rows; later pages end load-more and append.
            if (page == 1) {
                swipeRefresh.finishRefresh();
                adapter.clear();
            }else {
                swipeRefresh.finishLoadMore();
            }
            adapter.addAll(examplePageBean.getList());
        }catch (Exception ex) {
            ex.printStackTrace();
        }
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
}
