package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes a LoginPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for LoginActivity.
 */
public final class LoginActivityMembersInjector implements g_2<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<LoginActivity> create(
            Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(LoginActivity instance) {
        // get() runs on every call, so sharing depends on the provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
