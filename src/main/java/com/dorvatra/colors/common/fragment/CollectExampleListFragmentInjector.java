/*
 * Dagger members injector that supplies a CollectExampleListFragment with a MePresenter drawn from
 * its provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectExampleListFragmentInjector implements MembersInjector<CollectExampleListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectExampleListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollectExampleListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectExampleListFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CollectExampleListFragment instance) {
        // Each call asks the provider for a presenter and hands it, with the fragment, to
        // BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
