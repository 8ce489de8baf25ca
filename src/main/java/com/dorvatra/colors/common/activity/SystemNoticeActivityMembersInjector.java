package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.SystemNoticePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes a SystemNoticePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
public final class SystemNoticeActivityMembersInjector implements g_2<SystemNoticeActivity> {
    private final Provider<SystemNoticePresenter> presenterProvider;

    public SystemNoticeActivityMembersInjector(Provider<SystemNoticePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<SystemNoticeActivity> create(
            Provider<SystemNoticePresenter> presenterProvider) {
        return new SystemNoticeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(SystemNoticeActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
