/*
 * Shows a static screen. initView sets the status bar to dark icons through ImmersionBar, then
 * returns the act_pay_bridge_success layout for the base activity to inflate.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvatra.colors.R;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

/*****************************************************************
 * 支付中间页
 *****************************************************************/
public class PayBridgeSuccessActivity extends BaseActivity<IndexPresenter> {

    /**
     * Left empty, so no component is built and nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Nothing is loaded, so the screen shows only what its layout holds.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_pay_bridge_success;
    }
}
