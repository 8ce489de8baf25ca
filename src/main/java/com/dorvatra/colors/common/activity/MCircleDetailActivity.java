/*
 * Shows one circle's header and a paged feed of its posts, with join, quit and dissolve actions.
 * initData reads the circle id from the "uuid" intent extra, starts loadCircleInfo, wires
 * pull-to-refresh and load-more, then loads page 1. loadCircleInfo stores the response in
 * circleInfo and fills the header, and the tv_add_circle click reads that field to choose between
 * joining, quitting and dissolving. loadDynamicList shares pageIndex with the refresh callbacks.
 * It creates the adapter on the first non-empty page and afterwards appends pages, or replaces the
 * rows on refresh. Join and quit reload the circle info so the button follows the server state,
 * while a successful dissolve closes the screen.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.common.adapter.MakeCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.dialog.CircleAlertDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MCircleDetailActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_circle_cover)
    ImageView iv_circle_cover;
    @BindView(R.id.tv_circle_title)
    TextView tv_circle_title;
    @BindView(R.id.tv_add_circle)
    TextView tv_add_circle;
    @BindView(R.id.tv_circle_content)
    TextView tv_circle_content;
    @BindView(R.id.tv_circle_desc)
    TextView tv_circle_desc;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView_dynamic)
    RecyclerView recyclerView_dynamic;
    /**
     * Null until the first successful response with a non-empty list. loadDynamicList creates it
     * then and reuses it, so while pages come back empty the RecyclerView has no adapter.
     */
    MakeCircleAdapter adapter;
    /**
     * 1-based page number sent to getDynamicList. It is reset to 1 on refresh, incremented before
     * a load-more, and decremented when that load-more fails or returns an unsuccessful result.
     */
    private int pageIndex = 1;
    /**
     * Page size requested on every call. A successful page with fewer items than this marks the
     * list as having no more data.
     */
    private int pageSize = 10;

    /**
     * Circle id from the launching intent. Every request in this class and the search shortcut
     * read it, so it must be set before the first load.
     */
    private String circleUuid;
    /**
     * Payload of the last successful getCircleDetail call, or null until one arrives. The
     * tv_add_circle handler reads it to decide what the button does.
     */
    private CircleInfo circleInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
         // Sets up the immersive status bar with dark status-bar text before the layout id is
         // handed back to the base class.
         ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
              .init();
        return R.layout.act_m_circle_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        circleUuid = getIntent().getStringExtra("uuid");
        Log.e("ocean", " ++++++++++++++++++++++++  uuid = " + circleUuid);
        loadCircleInfo();
        // Registered before the first load, so the layout's refresh gesture maps to page 1 and its
        // load-more gesture maps to the next page.
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // When this check is false, nothing is requested and pageIndex stays as it was.
                // swipeRefresh.finishRefresh() is still called, the same call loadDynamicList makes after a
                // refresh.
                boolean network_connected = com.jess.arms.utils.DeviceUtils.netIsConnected(MCircleDetailActivity.this);
                if (!network_connected) {
                    ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                    swipeRefresh.finishRefresh();
                    return;
                }
                pageIndex = 1;
                loadDynamicList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same check as on refresh. When it is false, pageIndex is left as it was and
                // swipeRefresh.finishLoadMore() is called.
                boolean network_connected = com.jess.arms.utils.DeviceUtils.netIsConnected(MCircleDetailActivity.this);
                if (!network_connected) {
                    ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                    swipeRefresh.finishLoadMore();
                    return;
                }
                // Incremented before the request and undone on failure. If the request for
                // page 3 fails, the next load-more asks for page 3 again.
                pageIndex++;
                loadDynamicList(false);
            }

        });
        // The first load goes through the refresh path. Since the adapter is still null, nothing
        // is cleared and the first non-empty page creates the adapter.
        pageIndex = 1;
        loadDynamicList(true);
    }

    /**
     * Handles clicks for the four listed ids. The view binding delivers each click through a
     * debouncing listener.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_share, R.id.tv_add_circle })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Opens search limited to this circle, passing its uuid.
                ActivityNavigator.openSearchCircleInner(this,circleUuid);
                break;
            case R.id.iv_share:
                ToastIos.getInstance().show("分享");
                break;
            case R.id.tv_add_circle:
                // Depends on the last loaded circleInfo, and does nothing until it has loaded. A follower who is the creator gets a
                // type-2 dialog whose confirm dissolves the circle. Other followers get a type-1
                // dialog whose confirm quits. Non-followers join at once, without a dialog.
                if (circleInfo == null) {
                    break;
                }
                if (circleInfo.follow) {
                    // Decides the creator case by comparing circleInfo.creator with the logged-in
                    // user's uuid. TextUtils.equals also treats two nulls as equal.
                    if (TextUtils.equals(circleInfo.creator, UserManager.getInstance().getUserUuid())) {
                        new CircleAlertDialog(this, 2).setListener(new CircleAlertDialog.CircleConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dissolveCircle(circleUuid);
                            }
                        });
                    } else {
                        // Quitting needs a confirmation: quitCircle runs only from the dialog's
                        // onConfirm.
                        CircleAlertDialog dialog = new CircleAlertDialog(this, 1);
                        dialog.setListener(new CircleAlertDialog.CircleConfirmListener() {
                            @Override
                            public void onConfirm() {
                                quitCircle(circleUuid);
                            }
                        });
                        dialog.show();
                    }
                } else {
                    joinCircle(circleUuid);
                }
                break;
            default:
        }
    }

    /**
     * Fetches the circle detail behind a loading observer. On a successful BaseResponse it
     * replaces circleInfo and refreshes every header view. A result whose isSuccess() is false
     * leaves the previous circleInfo and the views as they were.
     */
    private void loadCircleInfo() {
        ApiProvider.getScalarApi().getCircleDetail(circleUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<CircleInfo>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<CircleInfo> result) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + result.isSuccess());
                        if (result.isSuccess()) {
                            circleInfo = result.getData();
                            // Loads the cover with corners of 5 dp converted to pixels, passing
                            // R.drawable.bg_gary_r5 for both drawable arguments.
                            GlideLoader.loadRounded(MCircleDetailActivity.this, circleInfo.fileUrl, iv_circle_cover, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
                            tv_circle_title.setText(circleInfo.circleName);
                            tv_circle_content.setText(circleInfo.content);
                            // Builds the summary from dynamicCount and addNum. For example, 12 and
                            // 3 give 共12篇内容    3人喜欢.
                            tv_circle_desc.setText("共" + circleInfo.dynamicCount + "篇内容    " + circleInfo.addNum + "人喜欢");
                            // The button's selected state and label follow membership: selected
                            // with 已加入 when following, unselected with 加入 otherwise.
                            if (circleInfo.follow) {
                                tv_add_circle.setSelected(true);
                                tv_add_circle.setText("已加入");
                            } else {
                                tv_add_circle.setSelected(false);
                                tv_add_circle.setText("加入");
                            }
                            // Hidden when the current user is the circle's creator, and shown for
                            // everyone else.
                            if (TextUtils.equals(circleInfo.creator, UserManager.getInstance().getUserUuid())) {
                                tv_add_circle.setVisibility(View.GONE);
                            } else {
                                tv_add_circle.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // After the base observer's failure handling only a log line is written,
                        // so the header keeps whatever it showed before.
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = " );

                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    /**
     * Loads the page at pageIndex. The refresh flag chooses between finishRefresh() and finishLoadMore() and decides
     * whether existing rows are cleared first.
     */
    private void loadDynamicList(boolean refresh) {
        // Requests page pageIndex with pageSize rows for this circle. pageIndex is read when the
        // request is built, so callers set it before calling.
        ApiProvider.getScalarApi().getDynamicList(pageIndex, pageSize, circleUuid, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<DynamicListPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack> result) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + result.isSuccess());
                        // The matching indicator is finished here and also in onFailed, so the
                        // layout leaves its loading state whichever way the request ends.
                        if (refresh) {
                            swipeRefresh.finishRefresh();
                        } else {
                            swipeRefresh.finishLoadMore();
                            // An unsuccessful load-more result rolls back the pageIndex++ from
                            // onLoadMore, just as onFailed does.
                            if (!result.isSuccess()) {
                                pageIndex--;
                            }
                        }
                        // Example: pageSize 10 and a data size of 7 pass true to setEnableAutoLoadMore() and setNoMoreData(). A
                        // full page or a failed result passes false.
                        if (result.isSuccess() && result.getData().size < pageSize) {
                            swipeRefresh.setEnableAutoLoadMore(true);
                            swipeRefresh.setNoMoreData(true);
                        } else {
                            swipeRefresh.setEnableAutoLoadMore(false);
                            swipeRefresh.setNoMoreData(false);
                        }
                        // Rows change only for a successful, non-empty page. An empty successful
                        // refresh leaves the previous rows in place.
                        if (result.isSuccess() && result.getData() != null && result.getData().list != null && result.getData().list.size() > 0) {
                            if (adapter == null) {
                                // The first non-empty page creates the adapter directly from the
                                // response list, whether it came from a refresh or a load-more.
                                adapter = new MakeCircleAdapter(MCircleDetailActivity.this, result.getData().list);
                                adapter.setShowTopDivider(true);
                                recyclerView_dynamic.setAdapter(adapter);
                            } else {
                                if (refresh) {
                                    // On refresh the old rows are cleared before adding, so page 1
                                    // replaces the list instead of being appended to it.
                                    adapter.clear();
                                }
                                adapter.addAll(result.getData().list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = " );
                        // Same as the success path: finish the matching indicator and, for a
                        // load-more, undo the pageIndex++ made in onLoadMore.
                        if (refresh) {
                            swipeRefresh.finishRefresh();
                        } else {
                            swipeRefresh.finishLoadMore();
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Asks the server to add the user to the circle. On success it calls loadCircleInfo, so
     * circleInfo.follow and the button switch to the joined state. An unsuccessful result shows
     * the join-failed toast, while a request failure only logs after super.onFailed.
     */
    private void joinCircle(String circleUuid) {
        ApiProvider.getScalarApi().addCircle(circleUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(MCircleDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + result.isSuccess());
                        if (result.isSuccess()) {
                            loadCircleInfo();
                        } else {
                            ToastIos.getInstance().show("加入失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = " );
                    }
                });
    }

    /**
     * Follows the same flow as joinCircle, but for leaving. Unlike join, a request failure here
     * also shows the quit-failed toast.
     */
    private void quitCircle(String circleUuid) {
        ApiProvider.getScalarApi().quitCircle(circleUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(MCircleDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + result.isSuccess());
                        if (result.isSuccess()) {
                            loadCircleInfo();
                        } else {
                            ToastIos.getInstance().show("退出失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = " );
                        ToastIos.getInstance().show("退出失败");
                    }
                });
    }

    /**
     * Deletes the circle. Success finishes this activity instead of reloading it, and both failure
     * paths show the dissolve-failed toast.
     */
    private void dissolveCircle(String circleUuid) {
        ApiProvider.getScalarApi().deleteCircle(circleUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(MCircleDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + result.isSuccess());
                        if (result.isSuccess()) {
                            MCircleDetailActivity.this.finish();
                        } else {
                            ToastIos.getInstance().show("解散失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = " );
                        ToastIos.getInstance().show("解散失败");
                    }
                });
    }

}
