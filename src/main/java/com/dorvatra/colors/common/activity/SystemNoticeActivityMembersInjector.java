/*
 * Dagger member injection for SystemNoticeActivity: a component gets this injector from create()
 * and then calls injectMembers() on an activity that already exists, setting its presenter.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.SystemNoticePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a SystemNoticePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
public final class SystemNoticeActivityMembersInjector implements MembersInjector<SystemNoticeActivity> {
    private final Provider<SystemNoticePresenter> presenterProvider;

    public SystemNoticeActivityMembersInjector(Provider<SystemNoticePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SystemNoticeActivity> create(
            Provider<SystemNoticePresenter> presenterProvider) {
        return new SystemNoticeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SystemNoticeActivity instance) {
        // The provider is asked once per injection and nothing is stored in this class, so whether
        // two activities share one presenter depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
