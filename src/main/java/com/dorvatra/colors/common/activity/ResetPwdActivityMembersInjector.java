package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes a LoginPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for ResetPwdActivity.
 */
public final class ResetPwdActivityMembersInjector implements g_2<ResetPwdActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public ResetPwdActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<ResetPwdActivity> create(
            Provider<LoginPresenter> presenterProvider) {
        return new ResetPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(ResetPwdActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
