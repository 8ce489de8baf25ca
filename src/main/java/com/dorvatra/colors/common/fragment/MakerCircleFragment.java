/*
 * Shows a horizontal list of circles and a paged feed of dynamics. Pull-to-refresh and a
 * LoginEvent reload both lists, and load-more appends the next feed page. Callers advance the
 * shared page counter before loadDynamics runs, and its callbacks roll the counter back when a
 * load-more request fails or returns no data, so the same page is asked for again next time. Each
 * feed response ends the matching refresh or load-more gesture on swipeRefresh, and the callbacks
 * check the bound views for null before using them.
 */
package com.dorvatra.colors.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.adapter.MakeCircleAdapter;
import com.dorvatra.colors.common.adapter.MineCircleAdapter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.DeviceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakerCircleFragment extends BaseFragment {


    /**
     * initData dereferences these fields without checks, so binding must be complete before it
     * runs; they can be null again once the view is unbound.
     */
    @BindView(R.id.recyclerView_circle)
    RecyclerView recyclerView_circle;
    @BindView(R.id.recyclerView_dynamic)
    RecyclerView recyclerView_dynamic;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.iv_publish_dynamic)
    ImageView iv_publish_dynamic;


    /**
     * The circle adapter is rebuilt on every successful loadCircles call, while the dynamic
     * adapter is created once and then refilled.
     */
    MineCircleAdapter mineCircleAdapter;
    MakeCircleAdapter makeCircleAdapter;

    /**
     * On a LoginEvent, delivered on the main thread, the feed restarts at page 1 and both lists
     * reload; this is the same sequence as pull-to-refresh but without the network check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {
        page = 1;
        loadDynamics(true);
        loadCircles();
    }

    /**
     * 1-based page index sent to getDynamicList; pageSize stays 10 and is only read.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Returning when getActivity is null keeps navigation from starting while the fragment is
     * detached.
     */
    @OnClick({R.id.v_my_circle, R.id.v_top_search, R.id.iv_find_circle, R.id.iv_publish_dynamic})
    public void onViewClicked(View view) {
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.v_my_circle:// 我的圈子列表
                ActivityNavigator.openMineCircle(getActivity());
                break;
            case R.id.iv_find_circle:// 查找圈子
                ActivityNavigator.openFindCircleForResult(getActivity(),false,101);
                break;
            case R.id.v_top_search: // 点击搜索
                ActivityNavigator.openSearchCircleDynamic(getActivity());
                break;
            case R.id.iv_publish_dynamic: // 发布动态
                ActivityNavigator.openCreateDynamic(getActivity());
                break;
        }
    }

    /**
     * Fetches the circle list and, on success, replaces the adapter with a new MineCircleAdapter;
     * a failed response or a missing view leaves the current list as it is. Circles are not paged.
     */
    public void loadCircles() {
        ApiProvider.getScalarApi()
                .getCircleList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<List<CircleInfo>>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleInfo>> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        // recyclerView_circle is null once the view is unbound, so a late response
                        // is ignored.
                        if (_onNext.isSuccess() && recyclerView_circle != null) {
                            mineCircleAdapter = new MineCircleAdapter(getActivity(), _onNext.getData(), true);
                            recyclerView_circle.setAdapter(mineCircleAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment framework, not the inflater, adds the view to
        // container.
        return inflater.inflate(R.layout.frag_maker_circle, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Circles scroll sideways in a single row.
        recyclerView_circle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With DeviceUtils.netIsConnected false, it shows a toast, makes the same swipeRefresh.finishRefresh() call that
                // ends a refresh request, and sends no request.
                if (!DeviceUtils.netIsConnected(getActivity())) {
                    ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                    swipeRefresh.finishRefresh();
                    return;
                }
                // Refresh resets page before loading, so loadDynamics requests page 1 and, with
                // isRefresh true, clears the adapter before adding.
                page = 1;
                loadDynamics(true);
                loadCircles();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no network, it calls swipeRefresh.finishLoadMore(), the same call that ends a load-more
                // request, and leaves page unchanged.
                if (!DeviceUtils.netIsConnected(getActivity())) {
                    ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                    swipeRefresh.finishLoadMore();
                    return;
                }
                // page is advanced before the request, and loadDynamics undoes this on failure.
                // Example: after page 2 has loaded, load-more sets page to 3; if that request
                // fails, page drops back to 2 and the next load-more asks for 3 again.
                page++;
                loadDynamics(false);
            }
        });
        // The initial load runs the same steps as a refresh.
        page = 1;
        loadDynamics(true);
        loadCircles();
        recyclerView_dynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The publish button stays hidden during any drag or fling and reappears only once
                // scrolling settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滑动
                    iv_publish_dynamic.setVisibility(View.VISIBLE);
                } else {
                    iv_publish_dynamic.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * isRefresh decides which gesture to end and whether the adapter is cleared before adding;
     * page must already hold the page to request.
     */
    private void loadDynamics(final boolean isRefresh) {
        ApiProvider
                .getScalarApi()
                .getDynamicList(page, pageSize, "", "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<DynamicListPack>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack> _onNext) {
                        // After unbind the fields are null, so the response is dropped without
                        // ending the gesture or changing page.
                        if (swipeRefresh == null) return;
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (isRefresh) {
                            swipeRefresh.finishRefresh();
                        } else {
                            swipeRefresh.finishLoadMore();
                            // Only load-more rolls page back; a refresh leaves page at 1.
                            if (!_onNext.isSuccess() || _onNext.getData() == null) {
                                page--;
                            }
                        }
                        if (_onNext.isSuccess() && _onNext.getData() != null) {
                            if (_onNext.isSuccess() && _onNext.getData() != null && _onNext.getData().list != null && _onNext.getData().list.size() > 0) {
                                // The first non-empty page creates the adapter, even when it comes
                                // from load-more; a null or empty list never creates or changes
                                // it.
                                if (makeCircleAdapter == null) {
                                    makeCircleAdapter = new MakeCircleAdapter(getActivity(), _onNext.getData().list);
                                    recyclerView_dynamic.setAdapter(makeCircleAdapter);
                                } else {
                                    // Refresh replaces the contents, while load-more appends to
                                    // what earlier pages added.
                                    if (isRefresh) {
                                        makeCircleAdapter.clear();
                                    }
                                    makeCircleAdapter.addAll(_onNext.getData().list);
                                    makeCircleAdapter.notifyDataSetChanged();
                                }
                            }
                            // With total 25 and pageSize 10, the data size after page 2 is 20, so
                            // setNoMoreData(false) is called. After page 3 it is 25, so setNoMoreData(true). If no page
                            // has had items yet, the adapter is null and this step is skipped.
                            if (makeCircleAdapter != null) {
                                int dataSize = makeCircleAdapter.getDataSize();
                                swipeRefresh.setNoMoreData(dataSize >= _onNext.getData().total);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        if (swipeRefresh == null) return;
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        if (isRefresh) {
                            swipeRefresh.finishRefresh();
                        } else {
                            swipeRefresh.finishLoadMore();
                            // Undoes the increment made in onLoadMore so the same page is
                            // requested next time.
                            page--;
                        }
                    }
                });
    }
}
