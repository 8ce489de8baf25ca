package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FeedBackPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes a FeedBackPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for FeedBackActivity.
 */
public final class FeedBackActivityMembersInjector implements g_2<FeedBackActivity> {
    private final Provider<FeedBackPresenter> presenterProvider;

    public FeedBackActivityMembersInjector(Provider<FeedBackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<FeedBackActivity> create(
            Provider<FeedBackPresenter> presenterProvider) {
        return new FeedBackActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(FeedBackActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
