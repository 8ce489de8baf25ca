/*
 * A shake-to-discover screen: shaking the phone looks up nearby people or nearby providers,
 * depending on which of two tabs is selected, and lists the results. initData asks for location
 * permission, selects the person tab, and creates a MotionAlertHelper. When a shake ends, its
 * listener reads the last known location and asks the presenter for designers or providers at that
 * latitude and longitude. The presenter answers through showDesigners or showProviders, which fill
 * rv_content only while the matching tab is still selected. The sensor is started in onResume and
 * unregistered in onPause, so shakes are handled only while the screen is in front.
 */
package com.dorvatra.colors.common.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.FangAnBean;
import com.dorvatra.colors.bean.FangAnPageBean;
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.bean.IndexCastingDataBean;
import com.dorvatra.colors.bean.IndexDockingBean;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.bean.IndexMallBean;
import com.dorvatra.colors.bean.IndexNewsBean;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.common.adapter.ShakeAdapter;
import com.dorvatra.colors.common.adapter.ShakeDesignerAdapter;
import com.dorvatra.colors.common.fragment.PermissionDialog;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.component.IndexComponentImpl;
import com.dorvatra.colors.contract.HomeContract;
import com.dorvatra.colors.utils.LocationUtils;
import com.dorvatra.colors.utils.MotionAlertHelper;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements HomeContract.HomeView so that IndexPresenter can report results. Only the two shake
 * result callbacks fill in the screen, and the other show methods are empty.
 */
public class ShakeActivity extends BaseActivity<IndexPresenter> implements HomeContract.HomeView {

    @BindView(R.id.iv_center_shake)
    ImageView iv_center_shake;
    @BindView(R.id.v_content_holder)
    View v_content_holder;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_shake_person)
    TextView tv_shake_person;
    @BindView(R.id.tv_shake_house)
    TextView tv_shake_house;

    /**
     * A new adapter is built for each result, and these fields hold the latest ones.
     */
    ShakeAdapter providerAdapter;

    ShakeDesignerAdapter designerAdapter;


    /**
     * Created in initData. Its getLastKnownLocation is read each time a shake ends.
     */
    LocationUtils locationUtils;

    /**
     * Created in initData, then started and unregistered with the activity lifecycle. onResume and
     * onPause rely on initData having set it.
     */
    MotionAlertHelper shakeSensor;


    @Override
    public void onPause() {
        super.onPause();
        // Stops shake detection while the screen is not in front.
        shakeSensor.unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts listening again each time the screen comes to the front, including the first time
        // after initData.
        shakeSensor.start();
    }

    @OnClick({R.id.iv_close, R.id.tv_shake_house, R.id.tv_shake_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_shake_house:
                // Switching tabs hides the list at once, because it holds the other kind of
                // result. It stays hidden until a shake on this tab returns data.
                rv_content.setVisibility(View.GONE);
                tv_shake_house.setSelected(true);
                tv_shake_person.setSelected(false);
                break;
            case R.id.tv_shake_person:
                rv_content.setVisibility(View.GONE);
                tv_shake_person.setSelected(true);
                tv_shake_house.setSelected(false);
                break;
        }
    }


    /**
     * Asks for fine and coarse location. The "permission" preference is set to false before the
     * request and again on a permanent denial. Success only logs, so nothing is started from here
     * once access is granted.
     */
    public void requestLocationPermission() {
        //进行初始化设置
        PrefUtils.getInstance().saveBoolean("permission", false);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onRequestPermissionSuccess() {
                Log.e("tracerxxx", " ++++++++++++++++++++  onRequestPermissionSuccess === ");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Log.e("tracerxxx", " ++++++++++++++++++++  onRequestPermissionFailure === ");
                // A denial closes the PermissionDialog through its static dismissDialog.
                PermissionDialog.dismissDialog();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Log.e("tracerxxx", " ++++++++++++++++++++  onRequestPermissionFailureWithAskNeverAgain === ");
                PrefUtils.getInstance().saveBoolean("permission", false);
                PermissionDialog.dismissDialog();
            }
        }, new RxPermissions(this), RxErrorHandler
                        .builder()
                        .with(this)
                        .responseErrorListener((target, e) -> {

                        })
                        .build()
                , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the index component with this view. It injects the IndexPresenter that the shake
        // listener later calls as mPresenter.
        IndexComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectShakeActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Asks for light status bar icons for this layout, the opposite of the settings screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        return R.layout.act_shake;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The permission request does not block, so the rest of initData runs at once, before any
        // answer arrives.
        requestLocationPermission();

        // The person tab is the default, so the first shake loads designers.
        tv_shake_person.setSelected(true);
        tv_shake_house.setSelected(false);
        // INVISIBLE keeps the list's space in the layout while there is nothing to show.
        rv_content.setVisibility(View.INVISIBLE);
        rv_content.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        locationUtils = new LocationUtils();

        // The listener treats state 0 as the start of a shake and hides the last list. Any other
        // state runs a search.
        shakeSensor = new MotionAlertHelper(this, new MotionAlertHelper.OnMotionListener() {
            @Override
            public void onStateChanged(int moState) {
                Log.e("tracer", " +++++++++++++++++++++  state = " + moState);
                // 0: shaking started; any other state: shaking finished
                if (moState == 0) {
                    Log.e("tracer", " +++++++++++++++++++++  state start = ");
                    rv_content.setVisibility(View.INVISIBLE);
                } else {
                    // Uses the last known location and does not request a fresh fix. A null
                    // location gives the failure toast, and no request is sent.
                    Location location = locationUtils.getLastKnownLocation(ShakeActivity.this);
                    if (location != null) {
                        Log.e("tracer", "经度：" + location.getLongitude() + "\n纬度：" + location.getLatitude());
                        // The tab selected when the shake ends picks the query: person loads
                        // designers, house loads providers. Coordinates are passed as strings,
                        // latitude first; for example 31.2 and 121.4 become "31.2" and "121.4".
                        if (tv_shake_person.isSelected()) {
                            mPresenter.loadShakeDesigners(location.getLatitude() + "", location.getLongitude() + "");
                        } else {
                            mPresenter.loadShakeProviders(location.getLatitude() + "", location.getLongitude() + "");
                        }
                    } else
                        ToastIos.getInstance().show("获取位置失败");
                    Log.e("tracer", " +++++++++++++++++++++  state finish = ");
                }
            }
        }, false, true, true);
    }

    /**
     * Empty HomeView callbacks, from here down to showText. This screen reacts only to
     * showProviders and showDesigners.
     */
    @Override
    public void showJson(JSONObject object) {

    }

    @Override
    public void showAppSelect(AppSelectQueryBean bean) {

    }

    @Override
    public void showFangAn(FangAnBean bean) {

    }

    @Override
    public void showFangAnPage(FangAnPageBean bean) {

    }

    @Override
    public void showAppScene(IndexAppSceneBean bean) {

    }

    @Override
    public void showCastingData(IndexCastingDataBean bean) {

    }

    @Override
    public void showDocking(IndexDockingBean bean) {

    }

    @Override
    public void showFindModels(IndexFindModelBean bean) {

    }

    @Override
    public void showMall(IndexMallBean bean) {

    }

    @Override
    public void showIndexNews(IndexNewsBean bean) {

    }

    @Override
    public void showSolution(SolutionBean bean) {

    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {

    }

    @Override
    public void showCountdown(String countdownText, long endTime, long now) {

    }

    @Override
    public void showBanners(String name, List<BannerBean> list) {

    }

    @Override
    public void showIndexBanners(List<IndexBannerBean> list, int type) {

    }

    @Override
    public void showNews(String name, List<NewsBean> list) {

    }

    @Override
    public void showNewsInfos(List<IndexNewsInfoBean> list) {

    }

    @Override
    public void showResumes(List<ResumePageBean.ResumeBean> list) {

    }

    public void showText(String text) {

    }

    /**
     * Null or empty data leaves the list as it was (hidden during the shake), so nothing appears.
     * Each non-empty result gets a new adapter that replaces the previous one. A result that
     * arrives after the user switched to the other tab is dropped.
     */
    @Override
    public void showProviders(List<ShakeProviderBean> data) {
        if (data != null && data.size() > 0 && tv_shake_house.isSelected()) {
            providerAdapter = new ShakeAdapter(data);
            rv_content.setAdapter(providerAdapter);
            rv_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDesigners(List<ShakeDesignerBean> data) {
        // Works like showProviders for the person tab: designer results are shown only while
        // tv_shake_person is still selected, and null or empty data changes nothing.
        if (data != null && data.size() > 0 && tv_shake_person.isSelected()) {
            designerAdapter = new ShakeDesignerAdapter(data);
            rv_content.setAdapter(designerAdapter);
            rv_content.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void killMyself() {
        // These lifecycle and loading methods pass on to the interface defaults.
        HomeContract.HomeView.super.killMyself();
    }

    @Override
    public void hideLoading() {
        HomeContract.HomeView.super.hideLoading();
    }

    /**
     * Left empty, so messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        HomeContract.HomeView.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        HomeContract.HomeView.super.showLoading();
    }
}
