/*
 * Screen that shows the act_designer layout with a dark status-bar font; it loads no data and
 * registers nothing with the application component.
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

public class DesignerActivity extends BaseActivity<IndexPresenter> {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The returned layout id is the content view that the BaseActivity superclass sets for
        // this screen.
        return R.layout.act_designer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
