/*
 * Dagger member injection for ReportUserActivity: a component gets this injector from create() and
 * then calls injectMembers() on an activity that has already been built.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes an IdentifyPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for ReportUserActivity.
 */
public final class ReportUserActivityMembersInjector implements MembersInjector<ReportUserActivity> {
    private final Provider<IdentifyPresenter> presenterProvider;

    public ReportUserActivityMembersInjector(Provider<IdentifyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReportUserActivity> create(
            Provider<IdentifyPresenter> presenterProvider) {
        return new ReportUserActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReportUserActivity instance) {
        // Nothing is cached in this class and the provider is asked on every call, so sharing of
        // presenters depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
