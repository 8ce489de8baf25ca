/*
 * Builds and runs the home screen: it binds the views, sets up horizontal, staggered and grid
 * lists, and fills them from network calls. Some calls go through the injected presenter and some
 * go straight through ApiProvider with RxSchedulers. initData does the first load through
 * loadHomeData, and pull-to-refresh repeats it. Results arrive either in the HomeView callbacks or
 * in local ActivityObserver callbacks, which replace each list's adapter and keep the dot
 * indicators in step through setIndicatorSelection. Scroll listeners fade the title bar and tuck
 * the sign-in button aside, one onViewClicked switch routes taps, some behind a login check, and a
 * public chain asks for storage, camera and then location permission before a one-shot location
 * fix.
 */
package com.dorvatra.colors.common.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CourseOuterBean;
import com.dorvatra.colors.bean.FangAnBean;
import com.dorvatra.colors.bean.FangAnPageBean;
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.bean.IndexCastingDataBean;
import com.dorvatra.colors.bean.IndexDockingBean;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.bean.IndexIconBean;
import com.dorvatra.colors.bean.IndexMallBean;
import com.dorvatra.colors.bean.IndexNewsBean;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.bean.ParkListBean;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.bean.WenChuangBean;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.adapter.FindModelAdapter;
import com.dorvatra.colors.common.adapter.IndexActivityAdapter;
import com.dorvatra.colors.common.adapter.IndexAppCourseOuterAdapter;
import com.dorvatra.colors.common.adapter.IndexAppParkAdapter;
import com.dorvatra.colors.common.adapter.IndexAppParkMiniAdapter;
import com.dorvatra.colors.common.adapter.IndexAppSceneAdapter;
import com.dorvatra.colors.common.adapter.IndexAppSolutionAdapter;
import com.dorvatra.colors.common.adapter.IndexAppWenChuangAdapter;
import com.dorvatra.colors.common.adapter.IndexIconAdapter;
import com.dorvatra.colors.common.adapter.IndexNewsInformationAdapter;
import com.dorvatra.colors.common.adapter.IndexSignInAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.IndexComponentImpl;
import com.dorvatra.colors.contract.HomeContract;
import com.dorvatra.colors.dialog.ProgressBarDialog;
import com.dorvatra.colors.utils.Logger;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.utils.ProgressTracker;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.UpRollView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：首页
 */
@SuppressLint("NonConstantResourceId")
public class IndexFragment extends BaseFragment<IndexPresenter> implements HomeContract.HomeView {

    /**
     * Two fixed icon rows: gvIcon gets five entries and gvIconDown gets four. initData builds both
     * lists in code; neither comes from the network.
     */
    @BindView(R.id.gv_icon)
    GridView gvIcon;
    @BindView(R.id.gv_icon_down)
    GridView gvIconDown;
    @BindView(R.id.iv_capture)
    ImageView ivCapture;
    @BindView(R.id.iv_notify)
    ImageView ivNotify;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Eight designer avatar slots. initData hides all of them, and loadDesignerAvatars reveals
     * them in the order 8, 1, 4, 3, 6, 5, 2, 7 as list items 0 to 7 arrive.
     */
    @BindView(R.id.iv_head_ds_2)
    CircleImageView iv_head_ds_2;
    @BindView(R.id.iv_head_ds_1)
    CircleImageView iv_head_ds_1;
    @BindView(R.id.iv_head_ds_4)
    CircleImageView iv_head_ds_4;
    @BindView(R.id.iv_head_ds_3)
    CircleImageView iv_head_ds_3;
    @BindView(R.id.iv_head_ds_6)
    CircleImageView iv_head_ds_6;
    @BindView(R.id.iv_head_ds_5)
    CircleImageView iv_head_ds_5;
    @BindView(R.id.iv_head_ds_8)
    CircleImageView iv_head_ds_8;
    @BindView(R.id.iv_head_ds_7)
    CircleImageView iv_head_ds_7;
    @BindView(R.id.ll_find_master)
    LinearLayout llFindMaster;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * The scroll position of this view drives both the title-bar fade and the sign-in button
     * nudge, which are both registered in initData.
     */
    @BindView(R.id.nsv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Horizontal paged carousel for any banner list whose type is not 1; the v_need_indicator dots
     * follow its position.
     */
    @BindView(R.id.rv_activity)
    RecyclerView rvActivity;
    @BindView(R.id.rv_sign_in)
    RecyclerView rvSignIn;
    @BindView(R.id.rv_app_scenarios)
    RecyclerView rvAppScenarios;
    @BindView(R.id.rv_app_solution)
    RecyclerView rvAppSolution;
    @BindView(R.id.rv_app_course)
    RecyclerView rv_app_course;
    @BindView(R.id.rv_app_wen_chuang)
    RecyclerView rv_app_wen_chuang;
    @BindView(R.id.rv_find_model)
    RecyclerView rvFindModel;
    @BindView(R.id.rv_app_park)
    RecyclerView rvAppPark;
    @BindView(R.id.rv_app_park_mini)
    RecyclerView rvAppParkMini;
    @BindView(R.id.rv_news_information)
    RecyclerView rvNewsInformation;
    /**
     * A refresh ends in one of three places: showIndexBanners, the offline check, or the 10-second
     * fallback in initData. The scroll listeners on the lists also switch whether it can be
     * pulled.
     */
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * Title bar container. initData sizes it to the status bar height plus 44 dp, and the scroll
     * listener sets its alpha between 0 and 1.
     */
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Each adapter is replaced by a new instance whenever its data arrives; none is updated in
     * place.
     */
    IndexIconAdapter topIconAdapter;
    IndexIconAdapter bottomIconAdapter;
    IndexAppSceneAdapter sceneAdapter;
    IndexAppSolutionAdapter solutionAdapter;
    IndexAppWenChuangAdapter wenChuangAdapter;
    IndexAppCourseOuterAdapter courseAdapter;
    IndexActivityAdapter activityAdapter;
    IndexAppParkAdapter parkAdapter;
    IndexAppParkMiniAdapter parkMiniAdapter;
    IndexNewsInformationAdapter newsAdapter;
    IndexSignInAdapter signInAdapter;
    /**
     * Badge over the notify icon. loadUnreadCount sets it, and hides it when the count is missing,
     * zero or below, or the request fails.
     */
    @BindView(R.id.tv_notify_unreadNum)
    TextView tvNotifyUnreadNum;
    /**
     * Five dots under rvAppScenarios. showAppScene shows as many as there are scenes, up to five,
     * and setIndicatorSelection widens the current one.
     */
    @BindView(R.id.v_scenarios_indicator_1)
    View v_scenarios_indicator_1;
    @BindView(R.id.v_scenarios_indicator_2)
    View v_scenarios_indicator_2;
    @BindView(R.id.v_scenarios_indicator_3)
    View v_scenarios_indicator_3;
    @BindView(R.id.v_scenarios_indicator_4)
    View v_scenarios_indicator_4;
    @BindView(R.id.v_scenarios_indicator_5)
    View v_scenarios_indicator_5;
    /**
     * setIndicatorSelection resizes the children of this row and enables or disables them, so
     * their order must match the carousel positions.
     */
    @BindView(R.id.v_scenarios_indicator_parent)
    LinearLayout v_scenarios_indicator_parent;
    @BindView(R.id.iv_top_logo)
    ImageView ivTopLogo;
    /**
     * Floating sign-in button. The scroll listener in initData gives it a negative right margin,
     * and scheduleSignInReset puts the margin back.
     */
    @BindView(R.id.iv_main_sign)
    ImageView iv_main_sign;
    /**
     * Vertical ticker of demand titles, filled by showIndexNews.
     */
    @BindView(R.id.uproll)
    UpRollView uproll;
    /**
     * Five dots for rvActivity. showIndexBanners handles them like the scenario dots, except that
     * unused dots become GONE instead of INVISIBLE.
     */
    @BindView(R.id.v_need_indicator_1)
    View v_need_indicator_1;
    @BindView(R.id.v_need_indicator_2)
    View v_need_indicator_2;
    @BindView(R.id.v_need_indicator_3)
    View v_need_indicator_3;
    @BindView(R.id.v_need_indicator_4)
    View v_need_indicator_4;
    @BindView(R.id.v_need_indicator_5)
    View v_need_indicator_5;
    @BindView(R.id.v_need_indicator_parent)
    LinearLayout v_need_indicator_parent;
    /**
     * Adapter over at most six models; showFindModels does the trimming.
     */
    FindModelAdapter findModelAdapter;

    /**
     * Created on the first progress update below 100 while an activity is attached, then reused
     * for later updates.
     */
    ProgressBarDialog downloadDialog;

    /**
     * First entry of the latest type-1 banner list, the one whose image fills ivTop.
     */
    private IndexBannerBean topBanner;

    /**
     * Held so that onDestroy can stop and release the client that startLocation creates.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Fetches recommended designers and shows up to eight avatars. Items past the eighth are
     * ignored, and a failed call leaves the avatars as they were.
     */
    private void loadDesignerAvatars() {
        ApiProvider.getScalarApi().getRecommendedDesigners()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<List<ShakeDesignerBean>>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseResponse<List<ShakeDesignerBean>> baseResponse) {
                        Log.e("dev", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        if (baseResponse.isSuccess() && baseResponse.getData() != null && baseResponse.getData().size() > 0) {

                            // Each size check fills one more slot. Example: with three designers,
                            // items 0, 1 and 2 go to ds_8, ds_1 and ds_4, and the other five slots
                            // stay hidden from initData.
                            if (baseResponse.getData().size() >= 1) {
                                ShakeDesignerBean bean = baseResponse.getData().get(0);
                                iv_head_ds_8.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_8,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                // The lambda captures this block's own bean, so each avatar opens
                                // the detail page for its own designer's uuid, even though every
                                // block uses the name bean.
                                iv_head_ds_8.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                            if (baseResponse.getData().size() >= 2) {
                                ShakeDesignerBean bean = baseResponse.getData().get(1);
                                iv_head_ds_1.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_1,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                iv_head_ds_1.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                            if (baseResponse.getData().size() >= 3) {
                                ShakeDesignerBean bean = baseResponse.getData().get(2);
                                iv_head_ds_4.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_4,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                iv_head_ds_4.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                            if (baseResponse.getData().size() >= 4) {
                                ShakeDesignerBean bean = baseResponse.getData().get(3);
                                iv_head_ds_3.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_3,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                iv_head_ds_3.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                            if (baseResponse.getData().size() >= 5) {
                                ShakeDesignerBean bean = baseResponse.getData().get(4);
                                iv_head_ds_6.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_6,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                iv_head_ds_6.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                            if (baseResponse.getData().size() >= 6) {
                                ShakeDesignerBean bean = baseResponse.getData().get(5);
                                iv_head_ds_5.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_5,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                iv_head_ds_5.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                            if (baseResponse.getData().size() >= 7) {
                                ShakeDesignerBean bean = baseResponse.getData().get(6);
                                iv_head_ds_2.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_2,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                iv_head_ds_2.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                            if (baseResponse.getData().size() >= 8) {
                                ShakeDesignerBean bean = baseResponse.getData().get(7);
                                iv_head_ds_7.setVisibility(View.VISIBLE);
                                GlideLoader.loadWithPlaceholder(getActivity(),
                                        bean.iconUrl,
                                        iv_head_ds_7,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder
                                );

                                iv_head_ds_7.setOnClickListener(v ->
                                        ActivityNavigator.openWebUrl(getActivity(), WebUrls.designerDetailsUrl(bean.uuid), "h5_me_sjsxq"));
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Loads parks with three empty filter arguments and builds two adapters over the same list.
     * The large adapter is given both recycler views; the mini adapter is given rvAppPark.
     */
    private void loadParkList() {
        ApiProvider.getScalarApi().queryParkList("", "", "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<ParkListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ParkListBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().list != null) {
                            Log.e("dev_v2", " +++++++++++++++++++++  baseResponse.getData().list.size() = " + baseResponse.getData().list.size());
                            // A null response, null data or null list leaves the adapters from the
                            // previous load in place.
                            parkAdapter = new IndexAppParkAdapter(baseResponse.getData().list, rvAppPark, rvAppParkMini);
                            rvAppPark.setAdapter(parkAdapter);
                            parkMiniAdapter = new IndexAppParkMiniAdapter(baseResponse.getData().list, rvAppPark);
                            rvAppParkMini.setAdapter(parkMiniAdapter);
                            parkMiniAdapter.selectItem(0);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Unlike the other direct loaders, this failure is passed to the
                        // ActivityObserver base handling.
                        super.onFailed(e);
                    }
                });
    }

    /**
     * Reads the unread message count as a string, parses it and shows it on the badge; counts
     * above 99 are shown as capped text.
     */
    private void loadUnreadCount() {
        ApiProvider.getScalarApi().getUnreadMessageCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<String>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        Log.e("dev", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        if (baseResponse.isSuccess() && !TextUtils.isEmpty(baseResponse.getData())) {
                            Log.e("dev", " ++++++++++++ num count = " + baseResponse.getData());

                            try {
                                // Example: "7" shows 7, "150" shows 99+, and "0" or a negative
                                // value hides the badge. Text that is not an integer throws
                                // NumberFormatException, which is caught below and leaves the
                                // badge unchanged.
                                int count = Integer.parseInt(baseResponse.getData());
                                if (count > 0) {
                                    tvNotifyUnreadNum.setVisibility(View.VISIBLE);
                                    if (count > 99) {
                                        tvNotifyUnreadNum.setText("99+");
                                    } else {
                                        tvNotifyUnreadNum.setText("" + count);
                                    }
                                } else {
                                    tvNotifyUnreadNum.setVisibility(View.GONE);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            // An unsuccessful response or empty data hides the badge.
                            tvNotifyUnreadNum.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failed request also hides the badge, so a number from an earlier load
                        // does not stay on screen.
                        tvNotifyUnreadNum.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Fetches recommended goods. A non-empty list replaces wenChuangAdapter; any other result
     * keeps the current adapter, and failures are ignored.
     */
    private void loadWenChuangList() {
        ApiProvider.getScalarApi().getRecommendedGoods()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<List<WenChuangBean>>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseResponse<List<WenChuangBean>> baseResponse) {
                        Log.e("dev", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        if (baseResponse.isSuccess() && baseResponse.getData() != null && baseResponse.getData().size() > 0) {

                            wenChuangAdapter = new IndexAppWenChuangAdapter(baseResponse.getData());
                            rv_app_wen_chuang.setAdapter(wenChuangAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }


    /**
     * Creates an AMap client for a single location fix and passes the result to
     * mPresenter.checkLuckEnabled. requestLocationPermission calls it only after both location
     * permissions are granted.
     */
    private void startLocation() {
        //初始化client
        AMapLocationClient locationClient = null;
        try {
            // The constructor can throw. In that case locationClient stays null, so no listener or
            // option is set and no fix is requested.
            locationClient = new AMapLocationClient(getContext());
            mLocationClient = locationClient;
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置定位监听
        if (locationClient != null) {
            locationClient.setLocationListener(aMapLocation -> {
                if (null != aMapLocation) {
                    // AMap reports a successful fix with error code 0; any other code is only
                    // logged.
                    if (aMapLocation.getErrorCode() == 0) {
                        Logger.logDebug("index:" + aMapLocation.getAddress());
                    } else {
                        String errText = "index location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo();
                        Logger.logError(errText);
                    }

                    // This also runs for error results, passing whatever coordinates the failed
                    // result carries.
                    mPresenter.checkLuckEnabled(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                }
            });
        }

        //初始化定位参数
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //只定位一次
        aMapLocationClientOption.setOnceLocation(true);
        //设置定位参数
        if (locationClient != null) {
            // The option must be set before startLocation, so this request is made in once-only
            // mode.
            locationClient.setLocationOption(aMapLocationClientOption);
            locationClient.startLocation(); // 启动定位
        }
    }

    /**
     * Shared between the scroll listener and scheduleSignInReset. It is true while the sign-in
     * button is shifted, so later scroll events neither shift it again nor start another reset
     * loop.
     */
    private boolean signMarginMoved = false;
    /**
     * Wall-clock time of the latest scroll event. scheduleSignInReset reads it to decide whether
     * scrolling has stopped.
     */
    private long lastScrollTime = 0;


    /**
     * Checks every 150 ms on the main thread until more than 50 ms have passed since the last
     * scroll event. It then restores the sign-in margins and clears signMarginMoved.
     */
    private void scheduleSignInReset() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: the first scroll at t = 0 schedules a check at t = 150. A second scroll
                // at t = 120 makes that check see a 30 ms gap and post another one; the check at t
                // = 300 sees 180 ms and restores the button.
                if ((System.currentTimeMillis() - lastScrollTime) > (50)) {
                    signMarginMoved = false;
                    FrameLayout.LayoutParams lp =
                            ((FrameLayout.LayoutParams) iv_main_sign.getLayoutParams());
                    // Same top and bottom margins as in the shifted state, with the right margin
                    // back at 0.
                    lp.setMargins(0,
                            ScreenUtils.dpToPx(350.0F),
                            0,
                            ScreenUtils.dpToPx(100.0F)
                    );

                    iv_main_sign.setLayoutParams(lp);
                } else {
                    // Posting a new delayed check, instead of waiting in a loop, keeps the main
                    // thread free between checks.
                    scheduleSignInReset();
                }
            }
        }, 150);
    }

    /**
     * Fetches the course area with fixed string arguments. The adapter is replaced only when
     * success is true and the course list is non-empty; failures are only printed.
     */
    private void loadCourseList() {

        ApiProvider.getEduApi().getCourseArea("-1", "1", "4", "COURSE", "2")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<CourseOuterBean>(getActivity()) {

                    @Override
                    public void onSuccess(CourseOuterBean courseOuterBean) {
                        // Every link in the chain is checked, so a missing entity or list keeps
                        // the current course adapter.
                        if (courseOuterBean.success && courseOuterBean.entity != null && courseOuterBean.entity.courseList != null && courseOuterBean.entity.courseList.size() > 0) {
                            courseAdapter = new IndexAppCourseOuterAdapter(courseOuterBean.entity.courseList);
                            rv_app_course.setAdapter(courseAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Loads every section of the page. initData calls it once, and each pull-to-refresh calls it
     * again. The mPresenter calls come first, then the four private loaders, which subscribe on
     * their own.
     */
    private void loadHomeData() {
        try {
            // A failure in the H5 update check is caught, so the loads after it still run.
            mPresenter.checkH5Update(getContext());
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // The two banner lists are requested with different keys. showIndexBanners gets a type
        // argument and treats type 1 as the top image and every other type as the activity
        // carousel.
        mPresenter.loadBannerList("appBanner");
        mPresenter.loadNews();
        mPresenter.refresh();
        mPresenter.loadBannerList("HOME_BANNER");
        mPresenter.loadFindModel();
        mPresenter.loadAppScene();
        mPresenter.loadNewsInfo("1", "5");
        mPresenter.loadSolution("", "2");
        // These four loaders update their views in their own observers, not through the HomeView
        // callbacks.
        loadParkList();
        loadDesignerAvatars();
        loadWenChuangList();
        loadCourseList();
    }

    /**
     * Builds the component with this fragment as the view and injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        IndexComponentImpl.builder().appComponent(appComponent).view(this).build().injectIndexFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.frag_index, container, false);
    }

    /**
     * Sets up scrolling effects, the title bar size, refresh, icons and every list layout, then
     * starts the first load. The bound views must exist before this runs, because nearly every
     * step touches one.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On the first scroll event, gives the sign-in button a negative 30 dp right margin and
        // starts the reset loop. Later events only update lastScrollTime until the loop clears
        // signMarginMoved.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("dev", " +++++++++++++ scrollY = " + scrollY + " ----> oldScrollY = " + oldScrollY);
                lastScrollTime = System.currentTimeMillis();
                if (!signMarginMoved) {
                    signMarginMoved = true;
                    FrameLayout.LayoutParams lp =
                            ((FrameLayout.LayoutParams) iv_main_sign.getLayoutParams());
                    lp.setMargins(0,
                            ScreenUtils.dpToPx(350.0F),
                            -ScreenUtils.dpToPx(30.0F),
                            ScreenUtils.dpToPx(100.0F)
                    );

                    iv_main_sign.setLayoutParams(lp);
                    scheduleSignInReset();
                }
            }
        });

        // The avatars start hidden; loadDesignerAvatars shows only the slots it has data for.
        iv_head_ds_1.setVisibility(View.GONE);
        iv_head_ds_2.setVisibility(View.GONE);
        iv_head_ds_3.setVisibility(View.GONE);
        iv_head_ds_4.setVisibility(View.GONE);
        iv_head_ds_5.setVisibility(View.GONE);
        iv_head_ds_6.setVisibility(View.GONE);
        iv_head_ds_7.setVisibility(View.GONE);
        iv_head_ds_8.setVisibility(View.GONE);

        // The layout height of ivTop is the scroll distance over which the title bar goes from
        // transparent to opaque.
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The cast selects View.setOnScrollChangeListener, which exists from API 23. This is a
            // different setter from the NestedScrollView listener registered above.
            nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                float verticalOffset = Math.abs(scrollY);

                // alpha is scrollY divided by the height of ivTop, rounded to two decimals.
                // Example: height 600 px and scrollY 150 give 0.25. scrollY 300 gives 0.5. scrollY
                // 900 gives 1.5, which is clamped to 1.
                float alpha = Math.round((verticalOffset * 1.0f) / (topParams.height * 1.0f) * 100) / 100f;
                Logger.logDebug("verticalOffset" + verticalOffset * 1.0f + " alpha=" + alpha);
                if (alpha > 1) {
                    alpha = 1;
                }
                if (alpha < 0) {
                    alpha = 0;
                }
                // Below half opacity the bar is mostly see-through, so white text and light icons
                // are used; from 0.5 upward the dark icon variants take over. Example: alpha 0.25
                // keeps the white search text, while 0.5 turns it gray.
                boolean changeWhite = alpha < 0.5f;

                // getColor needs a context, so the text color is skipped while detached; the icon
                // swaps below do not need one.
                if (getActivity() != null) {
                    tvSearch.setTextColor(getActivity().getColor(changeWhite ? R.color.white : R.color.textGray));
                }
                ivSearch.setImageResource(changeWhite ? R.mipmap.ic_index_seach : R.mipmap.ic_search_gary);
                ivCapture.setImageResource(changeWhite ? R.mipmap.ic_index_sao : R.mipmap.ic_index_sao_black);
                ivNotify.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), changeWhite ? R.color.base_FFFFFF : R.color.base_000000)));
                llSearch.setBackgroundResource(changeWhite ? R.drawable.gradient_white_r13 : R.drawable.gradient_black_r13);
                ivTopLogo.setImageResource(changeWhite ? R.mipmap.ic_index_logo : R.mipmap.ic_index_logo_black);
                // The title bar's opacity follows the clamped ratio directly, independent of the
                // icon switch at 0.5.
                flTitle.setAlpha(alpha);
            });
        }

        // The title bar height is getStatusBarHeight() plus 44 dp, padded on top by getStatusBarHeight() so the 44 dp row sits under
        // it. Example: getStatusBarHeight() = 72 px with 44 dp = 132 px gives 204 px.
        FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) flTitle.getLayoutParams();
        rlp.height = StatusBarUtils.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(44.0F);
        flTitle.setLayoutParams(rlp);
        flTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        // The top row gets the same getStatusBarHeight() offset as a top margin, so it lines up with the padded
        // title content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(44.0F));
        lp.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        rlTop.setLayoutParams(lp);

        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        swipeRefresh.setEnableAutoLoadMore(false);

        // A pull reloads every section plus the page JSON. With no network connection it stops at
        // once with a toast and loads nothing.
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            // The listener can fire after the fragment has detached; without an activity nothing
            // is loaded.
            if (getActivity()==null)return;
            if (!DeviceUtils.netIsConnected(getActivity())) {
                ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                swipeRefresh.finishRefresh();
                return;
            }
            loadHomeData();
            // The push registration ID is read again on every refresh and sent with the page JSON
            // request.
            mPresenter.loadPageJson(JPushInterface.getRegistrationID(getActivity()));
            // Fallback: if nothing has finished the refresh within 10 seconds, the spinner is
            // stopped and a failure toast is shown. A refresh that showIndexBanners has already
            // finished is left alone.
            swipeRefresh.postDelayed(() -> {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.finishRefresh();
                    ToastIos.getInstance().show("刷新失败");
                }
            }, 10000);
        });

        // Each entry pairs an icon, a label and a key string. The last argument to
        // IndexIconAdapter is true for this top row and false for the bottom row.
        List<IndexIconBean> topIcons = new ArrayList<>();
        topIcons.add(new IndexIconBean(R.mipmap.ic_index_new_1, "3D头条", "index_3dtt"));
        topIcons.add(new IndexIconBean(R.mipmap.ic_index_new_2, "3D商城", "index_3dsc"));
        topIcons.add(new IndexIconBean(R.mipmap.ic_index_new_3, "3D模型", "index_3dmx"));
        topIcons.add(new IndexIconBean(R.mipmap.ic_index_new_4, "3D活动", "index_3dhd"));
        topIcons.add(new IndexIconBean(R.mipmap.ic_index_new_5, "3D课堂", "index_3dkt"));
        topIconAdapter = new IndexIconAdapter(getContext(), topIcons, true);
        gvIcon.setAdapter(topIconAdapter);

        List<IndexIconBean> bottomIcons = new ArrayList<>();
        bottomIcons.add(new IndexIconBean(R.mipmap.ic_index_new_6, "找大师", "index_zds"));
        bottomIcons.add(new IndexIconBean(R.mipmap.ic_index_new_7, "找需求", "index_zxq"));
        bottomIcons.add(new IndexIconBean(R.mipmap.ic_index_new_8, "找服务", "index_zfw"));
        bottomIcons.add(new IndexIconBean(R.mipmap.ic_index_new_9, "去打印", "index_qdy"));
        bottomIconAdapter = new IndexIconAdapter(getContext(), bottomIcons, false);
        gvIconDown.setAdapter(bottomIconAdapter);

        // Pull-to-refresh stays possible only while this list is empty or its first child's top
        // edge is at or below the list's top. Example: a first child at top = -12 px turns refresh
        // off, and the next scroll with top = 0 turns it back on. The same rule is attached to
        // each list below.
        rvActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        rvActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Snaps to one banner per fling, so findFirstVisibleItemPosition in showIndexBanners
        // points at a single page.
        new PagerSnapHelper().attachToRecyclerView(rvActivity);

        // Same refresh rule as rvActivity.
        rvSignIn.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        rvSignIn.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Models, solutions, goods and courses each use a two-column staggered grid, so items of
        // different heights pack together without lining up in rows.
        StaggeredGridLayoutManager layoutManagerFindModel = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvFindModel.setLayoutManager(layoutManagerFindModel);

        rvAppSolution.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        StaggeredGridLayoutManager layoutManagerSolution = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvAppSolution.setLayoutManager(layoutManagerSolution);

        rv_app_wen_chuang.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        StaggeredGridLayoutManager layoutManagerWenChuang = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_app_wen_chuang.setLayoutManager(layoutManagerWenChuang);

        rv_app_course.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        StaggeredGridLayoutManager layoutManagerCourse = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_app_course.setLayoutManager(layoutManagerCourse);

        rvAppScenarios.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        rvAppScenarios.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Paged like rvActivity, so the scenario dots follow one page at a time.
        new PagerSnapHelper().attachToRecyclerView(rvAppScenarios);

        rvAppPark.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        rvAppPark.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        rvAppParkMini.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                swipeRefresh.setEnabled(
                        recyclerView.getChildCount() == 0
                                ||
                                recyclerView.getChildAt(0).getTop() >= 0
                );
            }

        });
        rvAppParkMini.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The snap helper goes on the large park list only; the mini list scrolls freely.
        new PagerSnapHelper().attachToRecyclerView(rvAppPark);

        // Two spans per row, split by the lookup below.
        GridLayoutManager layoutManagerNewsInfo = new GridLayoutManager(getActivity(), 2);
        // The first two items share a row at one span each, and every later item fills both spans.
        // Example: five news items give one row of two, then three full-width rows.
        layoutManagerNewsInfo.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < 2 ? 1 : 2;
            }
        });
        rvNewsInformation.setLayoutManager(layoutManagerNewsInfo);

        // The first load starts only after every list has its layout manager and listeners.
        loadHomeData();
    }

    /**
     * Called on the main thread after a login event. It reloads the user and repeats the luck
     * check with the stored location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent loginEvent) {
        mPresenter.loadUserInfo();
        String temp = PrefUtils.getInstance().getString("loc", null);
        // A stored "loc" value gives the coordinates; without one the luck check runs with 0, 0.
        if (temp != null) {
            // Keys missing from the stored JSON read as 0 through getDoubleValue.
            JSONObject loc = com.alibaba.fastjson.JSON.parseObject(temp);
            mPresenter.checkLuckEnabled(loc.getDoubleValue("latitude"), loc.getDoubleValue("longitude"));
        } else {
            mPresenter.checkLuckEnabled(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops and releases the location client before the base class tears down. Setting the field
     * to null makes a second pass skip this block.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Runs every time this screen comes back. The H5 check is repeated, with failures caught as in
     * loadHomeData.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            mPresenter.checkH5Update(getContext());
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // The unread badge is fetched again on each resume, for example after returning from the
        // notification screen opened by iv_notify.
        loadUnreadCount();
    }

    /**
     * A single handler for the header icons and the "more" buttons; only the ids listed here reach
     * it.
     */
    @OnClick({R.id.iv_capture,
            R.id.iv_notify,
            R.id.ll_find_master,
            R.id.ll_search,
            R.id.iv_top,
            R.id.iv_app_scene_more,
            R.id.iv_app_solution_more,
            R.id.iv_app_wen_chuang_more,
            R.id.iv_app_course_more,
            R.id.iv_main_sign,
            R.id.tv_publish_need,
            R.id.iv_app_find_model_more,
            R.id.iv_news_info_more,
            R.id.iv_app_park_more,
            R.id.iv_zds_more,
            R.id.iv_3d_more
    })
    public void onViewClicked(View view) {
        // Every branch navigates through an activity, so taps made after detaching do nothing.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            // Sign-in, notify and publish-need check isLoggedIn, while iv_top and iv_capture check
            // for an empty user uuid. Both kinds of check send the user to login and stop.
            case R.id.iv_main_sign: {
                if (!UserManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.openLogin(getActivity());
                    return;
                }
                ActivityNavigator.openWebUrl(getContext(), WebUrls.integralCenterUrl(), "");
                break;
            }
            case R.id.iv_top:// 顶部轮播
                if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                    ActivityNavigator.openLogin(getActivity());
                    return;
                }
                // Same destination as iv_3d_more, but only after the uuid check passes.
                ActivityNavigator.openWebUrl(getContext(), WebUrls.activitiesUrl(), "");
                break;
            case R.id.iv_zds_more:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.designerListUrl(), "");
                break;
            case R.id.iv_capture:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                    ActivityNavigator.openLogin(getActivity());
                    return;
                }
                // Camera permission is checked before the capture screen opens. Denial and
                // permanent denial show the same toast, and request errors go to the empty
                // listener.
                PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onRequestPermissionSuccess() {
                        ActivityNavigator.openCapture(getActivity());
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        ToastIos.getInstance().show("无法使用该功能，请去设置开启相机权限");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        ToastIos.getInstance().show("无法使用该功能，请去设置开启相机权限");
                    }
                }, new RxPermissions(this), RxErrorHandler.builder()
                        .with(getActivity())
                        .responseErrorListener((context, t) -> {
                        })
                        .build());
                break;
            case R.id.ll_search:
                ActivityNavigator.openSearchNews(getActivity());
                // The fade animations are applied right after the navigation call, which is when
                // Android applies a transition override to the activity just started.
                getActivity().overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
                break;
            case R.id.iv_notify:
                if (!UserManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.openLogin(getActivity());
                    return;
                }
                ActivityNavigator.openNotify(getActivity());
                break;
            case R.id.ll_find_master:
                ActivityNavigator.openShake(getActivity());
                getActivity().overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
                break;

            case R.id.iv_app_scene_more:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.solutionsUrl(), "index_yycj");
                break;
            case R.id.iv_app_find_model_more:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.modelKuListUrl(), "");
                break;
            case R.id.iv_app_solution_more:
                ActivityNavigator.openSolutionListType(getActivity());
                break;
            case R.id.iv_app_park_more:
                ActivityNavigator.openParkList(getActivity());
                break;
            case R.id.iv_news_info_more:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.newsUrl(), "index_xwzx");
                break;
            case R.id.iv_app_wen_chuang_more:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.mallShopHomeUrl(), "");
                break;
            case R.id.iv_app_course_more:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.courseIndexUrl(), "");
                break;
            case R.id.tv_publish_need:
                if (!UserManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.openLogin(getActivity());
                    return;
                }
                ActivityNavigator.openWebUrl(getContext(), WebUrls.demandReleaseUrl(), "");
                break;
            case R.id.iv_3d_more:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.activitiesUrl(), "");
                break;
            default:
                break;
        }
    }

    /**
     * First step of a chain: storage, then camera, then location. Each step shows an explanation
     * dialog, requests its permissions, and dismisses the dialog on every outcome before moving
     * on, so a refusal here does not stop the chain.
     */
    public void requestStoragePermission() {
        // The "permission" flag is written false at the start of each step and again when the user
        // refuses permanently.
        PrefUtils.getInstance().saveBoolean("permission", false);
        PermissionDialog.show(getActivity(),
                "示例平台正在向您获取存储权限，同意后,用户修改用户头像，发布创客圈、保存浏览数据到本地。如不同意也不影响使用。")
                .show();
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onRequestPermissionSuccess() {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionSuccess === ");
                PermissionDialog.dismissDialog();
                requestCameraPermission();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionFailure === ");
                PermissionDialog.dismissDialog();
                requestCameraPermission();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionFailureWithAskNeverAgain === ");
                PrefUtils.getInstance().saveBoolean("permission", false);
                PermissionDialog.dismissDialog();
                requestCameraPermission();
            }
        }, new RxPermissions(this), RxErrorHandler.builder()
                .with(getActivity())
                .responseErrorListener((context, t) -> {
                })
                .build(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Second step of the chain; success, refusal and permanent refusal all go on to
     * requestLocationPermission.
     */
    public void requestCameraPermission() {
        PrefUtils.getInstance().saveBoolean("permission", false);
        PermissionDialog.show(getActivity(),
                "示例平台正在向您获取相机权限，同意后,可以拍照上传头像。如不同意也不影响使用。")
                .show();
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onRequestPermissionSuccess() {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionSuccess === ");
                PermissionDialog.dismissDialog();
                requestLocationPermission();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionFailure === ");
                PermissionDialog.dismissDialog();
                requestLocationPermission();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionFailureWithAskNeverAgain === ");
                PrefUtils.getInstance().saveBoolean("permission", false);
                PermissionDialog.dismissDialog();
                requestLocationPermission();
            }
        }, new RxPermissions(this), RxErrorHandler.builder()
                .with(getActivity())
                .responseErrorListener((context, t) -> {
                })
                .build(), Manifest.permission.CAMERA);
    }

    /**
     * Last step of the chain; fine and coarse location are requested together. Only a full grant
     * starts the one-shot location fix and the presenter's update check; a refusal ends the chain
     * with neither.
     */
    public void requestLocationPermission() {
        PrefUtils.getInstance().saveBoolean("permission", false);
        PermissionDialog.show(getActivity(),
                "示例平台正在向您获取地理位置权限，同意后,可以使用找大师功能。如不同意也不影响使用。")
                .show();
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onRequestPermissionSuccess() {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionSuccess === ");
                PermissionDialog.dismissDialog();
                // startLocation runs only after the grant, so the AMap client is created with
                // location access already available.
                startLocation();
                mPresenter.checkUpdate();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionFailure === ");
                PermissionDialog.dismissDialog();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Log.e("devxxx", " ++++++++++++++++++++  onRequestPermissionFailureWithAskNeverAgain === ");
                PrefUtils.getInstance().saveBoolean("permission", false);
                PermissionDialog.dismissDialog();
            }
        }, new RxPermissions(this), RxErrorHandler.builder()
                .with(getActivity())
                .responseErrorListener((context, t) -> {
                })
                .build(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    /**
     * Ends any running pull-to-refresh as soon as a banner result arrives, even a null one. Type 1
     * supplies the top image; every other type rebuilds the activity carousel and its dots.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showIndexBanners(List<IndexBannerBean> list, int type) {
        swipeRefresh.finishRefresh();
        if (list == null) {
            return;
        }
        if (type == 1) {
            if (list.isEmpty()) {
                return;
            }
            // Only the first type-1 entry is used. Its value is the image URL, and img_index_top
            // is passed for both placeholder arguments.
            topBanner = list.get(0);
            String url = list.get(0).getValue();
            GlideLoader.loadWithPlaceholder(getContext(), url, ivTop, R.mipmap.img_index_top, R.mipmap.img_index_top);
        } else {

            // Shows one dot per banner for 1 to 5 banners. An empty list, or more than five
            // banners, leaves the dots as they were.
            int size = list.size();
            if (size == 1) {
                v_need_indicator_1.setVisibility(View.VISIBLE);
                v_need_indicator_2.setVisibility(View.GONE);
                v_need_indicator_3.setVisibility(View.GONE);
                v_need_indicator_4.setVisibility(View.GONE);
                v_need_indicator_5.setVisibility(View.GONE);
            } else if (size == 2) {
                v_need_indicator_1.setVisibility(View.VISIBLE);
                v_need_indicator_2.setVisibility(View.VISIBLE);
                v_need_indicator_3.setVisibility(View.GONE);
                v_need_indicator_4.setVisibility(View.GONE);
                v_need_indicator_5.setVisibility(View.GONE);
            } else if (size == 3) {
                v_need_indicator_1.setVisibility(View.VISIBLE);
                v_need_indicator_2.setVisibility(View.VISIBLE);
                v_need_indicator_3.setVisibility(View.VISIBLE);
                v_need_indicator_4.setVisibility(View.GONE);
                v_need_indicator_5.setVisibility(View.GONE);
            } else if (size == 4) {
                v_need_indicator_1.setVisibility(View.VISIBLE);
                v_need_indicator_2.setVisibility(View.VISIBLE);
                v_need_indicator_3.setVisibility(View.VISIBLE);
                v_need_indicator_4.setVisibility(View.VISIBLE);
                v_need_indicator_5.setVisibility(View.GONE);
            } else if (size == 5) {
                v_need_indicator_1.setVisibility(View.VISIBLE);
                v_need_indicator_2.setVisibility(View.VISIBLE);
                v_need_indicator_3.setVisibility(View.VISIBLE);
                v_need_indicator_4.setVisibility(View.VISIBLE);
                v_need_indicator_5.setVisibility(View.VISIBLE);
            }

            Log.e("dev", " +++++++++++++++++++++++  size = " + size);

            // A new adapter each time, so the carousel restarts at position 0.
            activityAdapter = new IndexActivityAdapter(list);

            // Resets the row to its first dot to match the new adapter's start.
            v_need_indicator_1.setEnabled(true);
            setIndicatorSelection(0, v_need_indicator_parent);

            rvActivity.setAdapter(activityAdapter);
            rvActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 停止滚动后按第一个可见项更新指示器
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast holds because initData gave this list a horizontal
                        // LinearLayoutManager.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Example: after swiping to the third banner and stopping, position is 2,
                        // so v_need_indicator_3 is enabled and setIndicatorSelection widens child
                        // 2. When no item is visible the position is -1, no dot is enabled and
                        // every dot is drawn narrow.
                        int position = layoutManager.findFirstVisibleItemPosition();
                        Log.e("dev", " +++++++++++++++++++++++  position = " + position);

                        v_need_indicator_1.setEnabled(false);

                        v_need_indicator_2.setEnabled(false);
                        v_need_indicator_3.setEnabled(false);
                        v_need_indicator_4.setEnabled(false);
                        v_need_indicator_5.setEnabled(false);
                        if (position == 0) {
                            v_need_indicator_1.setEnabled(true);
                        } else if (position == 1) {
                            v_need_indicator_2.setEnabled(true);
                        } else if (position == 2) {
                            v_need_indicator_3.setEnabled(true);
                        } else if (position == 3) {
                            v_need_indicator_4.setEnabled(true);
                        } else if (position == 4) {
                            v_need_indicator_5.setEnabled(true);
                        }

                        setIndicatorSelection(position, v_need_indicator_parent);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }

    }

    /**
     * Walks every child of the dot row. The child at selectedIndex gets the dp_10 width and is
     * enabled; all others get the dp_4 width and are disabled. An index outside the row, such as
     * -1, leaves every dot narrow and disabled.
     */
    private void setIndicatorSelection(int selectedIndex, LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            boolean isSelect = false;
            if (i == selectedIndex) {
                isSelect = true;
            } else {
                isSelect = false;
            }
            View view = layout.getChildAt(i);
            ViewGroup.LayoutParams lp2 = view.getLayoutParams();
            // getDimension returns pixels as a float, and the cast drops the fraction.
            lp2.width = (int) (getResources().getDimension(isSelect ? R.dimen.dp_10 : R.dimen.dp_4));
            view.setLayoutParams(lp2);
            view.setEnabled(isSelect);
        }
    }

    /**
     * Turns each demand into an inflated title row and hands the rows to the rolling view. A tap
     * opens the detail page of the demand at the tapped position in the same list.
     */
    @Override
    public void showIndexNews(IndexNewsBean indexNewsBean) {
        if (indexNewsBean == null) {
            return;
        }
        List<IndexNewsBean.ListInfo> indexNewsBeanList = indexNewsBean.getList();
        List<View> views = new ArrayList<>();
        for (IndexNewsBean.ListInfo bean : indexNewsBeanList
        ) {
            // Inflated without a parent; each row only goes into the list passed to uproll.
            View view = View.inflate(getContext(), R.layout.item_index_hot_news, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(bean.getDemandName());
            views.add(view);
        }

        //把需要滚动的View加进去
        uproll.setViews(views);

        //设置item单击监听
        uproll.setOnItemClickListener((position, view) ->
                ActivityNavigator.openWebUrl(getContext(), WebUrls.demandDetailsUrl(indexNewsBeanList.get(position).getUuid()), ""));

    }

    /**
     * Same carousel-and-dots pattern as the activity banners, but unused dots become INVISIBLE.
     * They keep their space, so the width of the row does not change with the count. A null or
     * empty list keeps the current adapter.
     */
    @Override
    public void showAppScene(IndexAppSceneBean bean) {
        if (bean == null || bean.list == null || bean.list.size() <= 0) {
            return;
        }
        sceneAdapter = new IndexAppSceneAdapter(bean.list);
        rvAppScenarios.setAdapter(sceneAdapter);
        int size = bean.list.size();
        // Example: three scenes show dots 1 to 3 and keep 4 and 5 as empty slots; more than five
        // leaves visibility unchanged.
        if (size == 1) {
            v_scenarios_indicator_1.setVisibility(View.VISIBLE);
            v_scenarios_indicator_2.setVisibility(View.INVISIBLE);
            v_scenarios_indicator_3.setVisibility(View.INVISIBLE);
            v_scenarios_indicator_4.setVisibility(View.INVISIBLE);
            v_scenarios_indicator_5.setVisibility(View.INVISIBLE);
        } else if (size == 2) {
            v_scenarios_indicator_1.setVisibility(View.VISIBLE);
            v_scenarios_indicator_2.setVisibility(View.VISIBLE);
            v_scenarios_indicator_3.setVisibility(View.INVISIBLE);
            v_scenarios_indicator_4.setVisibility(View.INVISIBLE);
            v_scenarios_indicator_5.setVisibility(View.INVISIBLE);
        } else if (size == 3) {
            v_scenarios_indicator_1.setVisibility(View.VISIBLE);
            v_scenarios_indicator_2.setVisibility(View.VISIBLE);
            v_scenarios_indicator_3.setVisibility(View.VISIBLE);
            v_scenarios_indicator_4.setVisibility(View.INVISIBLE);
            v_scenarios_indicator_5.setVisibility(View.INVISIBLE);
        } else if (size == 4) {
            v_scenarios_indicator_1.setVisibility(View.VISIBLE);
            v_scenarios_indicator_2.setVisibility(View.VISIBLE);
            v_scenarios_indicator_3.setVisibility(View.VISIBLE);
            v_scenarios_indicator_4.setVisibility(View.VISIBLE);
            v_scenarios_indicator_5.setVisibility(View.INVISIBLE);
        } else if (size == 5) {
            v_scenarios_indicator_1.setVisibility(View.VISIBLE);
            v_scenarios_indicator_2.setVisibility(View.VISIBLE);
            v_scenarios_indicator_3.setVisibility(View.VISIBLE);
            v_scenarios_indicator_4.setVisibility(View.VISIBLE);
            v_scenarios_indicator_5.setVisibility(View.VISIBLE);
        }

        // Starts on the first dot to match the new adapter's position 0.
        v_scenarios_indicator_1.setEnabled(true);
        setIndicatorSelection(0, v_scenarios_indicator_parent);

        rvAppScenarios.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动后按第一个可见项更新指示器
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Same position-to-dot mapping as the activity carousel: positions 0 to 4
                    // select dots 1 to 5.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    Log.e("dev", " +++++++++++++++++++++++  position = " + position);

                    v_scenarios_indicator_1.setEnabled(false);

                    v_scenarios_indicator_2.setEnabled(false);
                    v_scenarios_indicator_3.setEnabled(false);
                    v_scenarios_indicator_4.setEnabled(false);
                    v_scenarios_indicator_5.setEnabled(false);
                    if (position == 0) {
                        v_scenarios_indicator_1.setEnabled(true);
                    } else if (position == 1) {
                        v_scenarios_indicator_2.setEnabled(true);
                    } else if (position == 2) {
                        v_scenarios_indicator_3.setEnabled(true);
                    } else if (position == 3) {
                        v_scenarios_indicator_4.setEnabled(true);
                    } else if (position == 4) {
                        v_scenarios_indicator_5.setEnabled(true);
                    }

                    setIndicatorSelection(position, v_scenarios_indicator_parent);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Shows at most the first six models. Example: ten models show items 0 to 5, and four models
     * are all shown. A null or empty list keeps the current adapter.
     */
    @Override
    public void showFindModels(IndexFindModelBean indexFindModelBean) {
        if (indexFindModelBean != null && indexFindModelBean.list != null && indexFindModelBean.list.size() > 0) {
            List<IndexFindModelBean.ListInfo> list = new ArrayList<>();
            // addAll copies the elements into a new list, so the adapter's list is not a view
            // backed by the response list.
            if (indexFindModelBean.list.size() > 6) {
                list.addAll(indexFindModelBean.list.subList(0, 6));
            } else {
                list.addAll(indexFindModelBean.list);
            }

            findModelAdapter = new FindModelAdapter(list);
            rvFindModel.setAdapter(findModelAdapter);
        }
    }


    /**
     * Same as showFindModels but with a limit of two: three solutions show only the first two.
     */
    @Override
    public void showSolution(SolutionBean solutionBean) {
        if (solutionBean != null && solutionBean.list != null && solutionBean.list.size() > 0) {

            List<SolutionBean.SolutionList> list = new ArrayList<>();
            if (solutionBean.list.size() > 2) {
                list.addAll(solutionBean.list.subList(0, 2));
            } else {
                list.addAll(solutionBean.list);
            }

            solutionAdapter = new IndexAppSolutionAdapter(list);
            rvAppSolution.setAdapter(solutionAdapter);
        }
    }


    /**
     * These four methods call the default implementations in HomeContract.HomeView.
     */
    @Override
    public void killMyself() {
        HomeContract.HomeView.super.killMyself();
    }

    @Override
    public void hideLoading() {
        HomeContract.HomeView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        HomeContract.HomeView.super.showLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        HomeContract.HomeView.super.launchActivity(intent);
    }

    /**
     * The callbacks from here through showJson have empty bodies, so the presenter results they
     * receive change nothing on this screen.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    public void showStatus(String status) {

    }

    @Override
    public void showBanners(String type, List<BannerBean> list) {

    }

    @Override
    public void showProviders(List<ShakeProviderBean> shakeProviderBeans) {

    }

    @Override
    public void showNews(String type, List<NewsBean> list) {

    }

    @Override
    public void showDesigners(List<ShakeDesignerBean> shakeDesignerBeans) {


    }

    @Override
    public void showResumes(List<ResumePageBean.ResumeBean> list) {

    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {
    }

    @Override
    public void showDocking(IndexDockingBean bean) {

    }

    @Override
    public void showCastingData(IndexCastingDataBean bean) {

    }

    @Override
    public void showFangAnPage(FangAnPageBean bean) {

    }

    @Override
    public void showFangAn(FangAnBean bean) {

    }

    @Override
    public void showAppSelect(AppSelectQueryBean data) {

    }

    @Override
    public void showMall(IndexMallBean bean) {

    }

    @Override
    public void showJson(JSONObject json) {

    }

    /**
     * Records download progress under key, but only the key equal to ProgressTracker.lastKey
     * drives the dialog. Below 100 the dialog is created if needed, updated and shown; at 100 or
     * more, lastKey is reset and an open dialog is dismissed. Example: progress 40 shows 40, and a
     * later 100 closes the dialog.
     */
    @Override
    public void showCountdown(String key, long total, long current) {
        ProgressTracker.putProgress(key, total, current);
        if (ProgressTracker.lastKey.equals(key)) {
            int pro = ProgressTracker.getProgress(key);
            Logger.d("down--->", "type:" + key + ",progress:" + pro);
            if (pro < 100) {
                // No dialog is created while detached from an activity, but the progress is still
                // recorded above.
                if (downloadDialog == null && getActivity() != null) {
                    downloadDialog = new ProgressBarDialog(getActivity());
                }
                if (downloadDialog != null) {
                    downloadDialog.setProgress(pro);
                    downloadDialog.show();
                }
            } else {
                // Reset before the dismiss, so the finished key no longer matches on later
                // updates.
                ProgressTracker.lastKey = "";
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        }
    }

    /**
     * Replaces the news adapter with whatever list arrives, without trimming; the span rule from
     * initData lays it out.
     */
    @Override
    public void showNewsInfos(List<IndexNewsInfoBean> datas) {
        newsAdapter = new IndexNewsInformationAdapter(datas);
        rvNewsInformation.setAdapter(newsAdapter);
    }


}
