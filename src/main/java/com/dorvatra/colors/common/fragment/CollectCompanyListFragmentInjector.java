/*
 * Dagger members injector that gives a CollectCompanyListFragment a MePresenter taken from the
 * stored provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectCompanyListFragmentInjector implements MembersInjector<CollectCompanyListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectCompanyListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollectCompanyListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectCompanyListFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CollectCompanyListFragment instance) {
        // A presenter is fetched from the provider on every call and passed with the fragment to
        // BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
