/*
 * Lists the app's permissions, showing a row only for each permission the app currently holds:
 * location, phone state, storage, microphone and camera. updatePermissionState runs from initData
 * and again from every onResume. Because of the onResume call, coming back from the system
 * settings page that tvGoSystem opens redraws the list with the current grants. Rows are hidden
 * rather than removed, so the layout keeps every row and only their visibility changes.
 */
package com.dorvatra.colors.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.AppSettingUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class PermissionManagerActivity extends BaseActivity {

    String tag = "PermissionManagerActivity";

    /**
     * Each row is paired with a divider: rlMap/vLine1, rlPhone/vLine2, rlStorage/vLine3,
     * rlMic/vLine4 and rlCamera/vLine5. updatePermissionState shows or hides each pair together,
     * so no divider is left behind a hidden row.
     */
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.vLine1)
    View vLine1;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.vLine2)
    View vLine2;
    @BindView(R.id.rlStorage)
    RelativeLayout rlStorage;
    @BindView(R.id.vLine3)
    View vLine3;
    @BindView(R.id.rlMic)
    RelativeLayout rlMic;
    @BindView(R.id.vLine4)
    View vLine4;
    @BindView(R.id.rlCamera)
    RelativeLayout rlCamera;
    @BindView(R.id.vLine5)
    View vLine5;
    @BindView(R.id.tvGoSystem)
    TextView tvGoSystem;



    /**
     * This activity has no presenter type argument, so there is nothing to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        updatePermissionState();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent. Clearing FLAG_TRANSLUCENT_NAVIGATION keeps the
        // navigation bar from being drawn translucent over the content.
        StatusBarUtil.setTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.activity_permission_manager;
    }


    /**
     * onResume also runs right after the first initData, so the check runs twice when the screen
     * opens. Later calls pick up grants changed while the user was in system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        updatePermissionState();
    }


    /**
     * 更新APP权限
     */
    private void updatePermissionState() {
        // The package is looked up by its literal name, and every checkPermission call below uses
        // the same name.
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo("com.dorvatra.colors", PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String[] mPermissions = packageInfo.requestedPermissions;

        // checkPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, and only the granted
        // result makes a row visible. The location row is judged by ACCESS_COARSE_LOCATION alone.
        boolean hasMicPermission = PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.RECORD_AUDIO,
                "com.dorvatra.colors");
        if(hasMicPermission){
            rlMic.setVisibility(View.VISIBLE);
            vLine4.setVisibility(View.VISIBLE);
        }else{
            rlMic.setVisibility(View.GONE);
            vLine4.setVisibility(View.GONE);
        }

        boolean hasLocationPermission = PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                "com.dorvatra.colors");
        if(hasLocationPermission){
            rlMap.setVisibility(View.VISIBLE);
            vLine1.setVisibility(View.VISIBLE);
        }else{
            rlMap.setVisibility(View.GONE);
            vLine1.setVisibility(View.GONE);
        }

        boolean hasCameraPermission = PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.CAMERA,
                "com.dorvatra.colors");
        if(hasCameraPermission){
            rlCamera.setVisibility(View.VISIBLE);
            vLine5.setVisibility(View.VISIBLE);
        }else{
            rlCamera.setVisibility(View.GONE);
            vLine5.setVisibility(View.GONE);
        }

        // The storage row reflects WRITE_EXTERNAL_STORAGE only, not read access.
        boolean hasStoragePermission = PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "com.dorvatra.colors");
        if(hasStoragePermission){
            rlStorage.setVisibility(View.VISIBLE);
            vLine3.setVisibility(View.VISIBLE);
        }else{
            rlStorage.setVisibility(View.GONE);
            vLine3.setVisibility(View.GONE);
        }

        boolean hasPhonePermission = PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.READ_PHONE_STATE,
                "com.dorvatra.colors");
        if(hasPhonePermission){
            rlPhone.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
        }else{
            rlPhone.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
        }
    }

    /**
     * Only tvGoSystem is routed here. AppSettingUtils opens the app's settings page, where grants
     * can be changed, and onResume redraws the rows on return.
     */
    @SuppressLint({"CheckResult", "NonConstantResourceId"})
    @OnClick({R.id.tvGoSystem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoSystem:
                AppSettingUtils.openAppSettings(PermissionManagerActivity.this);
                break;
        }
    }
}
