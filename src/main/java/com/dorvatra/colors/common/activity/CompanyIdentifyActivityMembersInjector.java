/*
 * Dagger member injection for CompanyIdentifyActivity: a component gets this injector from
 * create() and calls injectMembers() on an activity that already exists, setting its presenter.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes an IdentifyPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CompanyIdentifyActivity.
 */
public final class CompanyIdentifyActivityMembersInjector implements MembersInjector<CompanyIdentifyActivity> {
    private final Provider<IdentifyPresenter> presenterProvider;

    public CompanyIdentifyActivityMembersInjector(Provider<IdentifyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CompanyIdentifyActivity> create(
            Provider<IdentifyPresenter> presenterProvider) {
        return new CompanyIdentifyActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CompanyIdentifyActivity instance) {
        // The provider is asked again on every call and nothing is cached here, so sharing of
        // presenters depends only on the provider's scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
