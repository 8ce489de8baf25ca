/*
 * Dagger member injection for WechatBindActivity: a component gets this injector from create() and
 * then calls injectMembers() on an activity that already exists.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a LoginPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for WechatBindActivity.
 */
public final class WechatBindActivityMembersInjector implements MembersInjector<WechatBindActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public WechatBindActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WechatBindActivity> create(
            Provider<LoginPresenter> presenterProvider) {
        return new WechatBindActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WechatBindActivity instance) {
        // get() runs once per injection and its result is not kept, so whether two activities
        // share one presenter depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
