/*
 * Security and privacy settings screen with two clickable rows. One opens the web page from
 * WebUrls.cancellationUrl through ActivityNavigator and the other opens the password change
 * screen. The click wiring comes from the matching binding class.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

/**
 * 安全和隐私
 */
public class SecurityActivity extends BaseActivity<IndexPresenter> {

    /**
     * Dark status-bar icons, then the layout id for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.act_security;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * No component is built, so nothing is injected; none of this class's methods use mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Clicks arrive through the binding class; each case starts another screen and leaves this one
     * open behind it.
     */
    @OnClick({R.id.ll_quit, R.id.ll_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_quit://注销账户
                ActivityNavigator.openWebUrl(this, WebUrls.cancellationUrl(), "");
                break;
            case R.id.ll_password://修改密码
                ActivityNavigator.openModifyPassword(this);
                break;
        }
    }


}
