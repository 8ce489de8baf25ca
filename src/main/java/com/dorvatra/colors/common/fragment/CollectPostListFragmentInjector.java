/*
 * Dagger members injector that gives a CollectPostListFragment a MePresenter from the stored
 * provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectPostListFragmentInjector implements MembersInjector<CollectPostListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectPostListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollectPostListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectPostListFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CollectPostListFragment instance) {
        // The provider is queried on each call, and its presenter goes with the fragment to
        // BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
