package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes an IndexPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for NotifyActivity.
 */
public final class NotifyActivityMembersInjector implements g_2<NotifyActivity> {
    private final Provider<IndexPresenter> presenterProvider;

    public NotifyActivityMembersInjector(Provider<IndexPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<NotifyActivity> create(
            Provider<IndexPresenter> presenterProvider) {
        return new NotifyActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(NotifyActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
