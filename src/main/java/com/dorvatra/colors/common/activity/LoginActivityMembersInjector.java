/*
 * Dagger member injection for LoginActivity: a component gets this injector from create() and
 * calls injectMembers() on an activity that already exists.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a LoginPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for LoginActivity.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // The provider is asked again on every call and nothing is cached here, so whether
        // activities share one presenter depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
