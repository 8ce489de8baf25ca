/*
 * Dagger member injection for LoginPwdActivity: a component gets this injector from create() and
 * calls injectMembers() on an activity that has already been built.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a LoginPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for LoginPwdActivity.
 */
public final class LoginPwdActivityMembersInjector implements MembersInjector<LoginPwdActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginPwdActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginPwdActivity> create(
            Provider<LoginPresenter> presenterProvider) {
        return new LoginPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginPwdActivity instance) {
        // get() runs on each injection and its result is not kept here, so whether two activities
        // share one presenter depends only on the provider's scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
