package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes an IdentifyPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for ReportUserActivity.
 */
public final class ReportUserActivityMembersInjector implements g_2<ReportUserActivity> {
    private final Provider<IdentifyPresenter> presenterProvider;

    public ReportUserActivityMembersInjector(Provider<IdentifyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<ReportUserActivity> create(
            Provider<IdentifyPresenter> presenterProvider) {
        return new ReportUserActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(ReportUserActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
