/*
 * Shows a report screen whose one button calls the presenter's reportFake. The presenter answers
 * through CompanyContract.CompanyView, and of those callbacks only showSaved acts, by closing the
 * screen. Loading, launch and kill are passed to the interface's default implementations. Company
 * info, options, empty and no-network states are ignored.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.dorvatra.colors.component.IdentifyComponentImpl;
import com.dorvatra.colors.contract.CompanyContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportUserActivity extends BaseActivity<IdentifyPresenter> implements CompanyContract.CompanyView {
    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {
        // Dagger injects mPresenter here, and the button handler in initData depends on it.
        IdentifyComponentImpl.builder()
                .appComponent(appComponent)
                .view(this).build().injectReportUserActivity(this);
    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.act_report_user;
    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The button is found with findViewById rather than a binding. If act_report_user lacks
        // btn_report_user, this call gets null and setting the listener throws.
        findViewById(R.id.btn_report_user).setOnClickListener(v -> {
            mPresenter.reportFake();
        });
    }

    @Override
    public void killMyself() {
        CompanyContract.CompanyView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        CompanyContract.CompanyView.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        CompanyContract.CompanyView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        CompanyContract.CompanyView.super.hideLoading();
    }

    /**
     * These callbacks are left empty, so this screen shows nothing for company data, options or
     * error states.
     */
    @Override
    public void showCompanyInfo(CompanyInfo companyInfo) {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showOptions(List<KeyValueBean> optionList) {

    }

    /**
     * A save result, success or not, produces no visible response here.
     */
    @Override
    public void showSaveResult(boolean success, String message) {
    }

    /**
     * Called by the presenter after a successful report, and closes the screen.
     */
    @Override
    public void showSaved() {
        finish();
    }

    @Override
    public void showMessage(@NonNull @NotNull String text) {

    }
}
