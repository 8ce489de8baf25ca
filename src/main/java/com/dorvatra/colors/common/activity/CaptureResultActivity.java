/*
 * Confirmation screen shown for a scanned code. The content arrives in the codedContent intent
 * extra; the login button passes it to the presenter's scanLogin, and cancel just finishes. Either
 * finishLoading or clearNotices ends the screen with a success toast, and the other view callbacks
 * do nothing here.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.SystemNoticeBean;
import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.dorvatra.colors.component.TokenComponentImpl;
import com.dorvatra.colors.contract.SystemNoticeContract;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import java.util.List;

public class CaptureResultActivity extends BaseActivity<TokenPresenter> implements SystemNoticeContract.SystemNoticeView {

    String codedContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection supplies the mPresenter that onViewClicked uses.
        TokenComponentImpl.builder().appComponent(appComponent).view(this).build().injectCaptureResultActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_capture_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Null when the extra is absent; the value is passed unchanged to scanLogin.
        codedContent = getIntent().getStringExtra("codedContent");
    }

    @Override
    public void killMyself() {
        SystemNoticeContract.SystemNoticeView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        SystemNoticeContract.SystemNoticeView.super.launchActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {
        SystemNoticeContract.SystemNoticeView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        SystemNoticeContract.SystemNoticeView.super.showLoading();
    }

    @Override
    public void showNotice(SystemNoticeBean bean) {

    }

    @Override
    public void showUnreadCount(int count) {

    }

    @Override
    public void showBanners(List<BannerBean> bannerBeans) {

    }

    @Override
    public void finishLoading() {
        // Treated as a successful login: it shows the toast and closes the screen.
        ToastIos.getInstance().show("登录成功");
        finish();
    }

    @Override
    public void clearNotices() {
        // Has the same effect as finishLoading, so either callback completes the flow.
        ToastIos.getInstance().show("登录成功");
        finish();
    }

    @OnClick({R.id.tv_login_cancel, R.id.tv_login})
    public void onViewClicked(View view) {
        // Ids other than the two buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_login:
                mPresenter.scanLogin(codedContent);
                break;
            case R.id.tv_login_cancel:
                finish();
                break;
        }
    }
}
