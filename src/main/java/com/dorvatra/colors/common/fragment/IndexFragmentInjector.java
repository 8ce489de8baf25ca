/*
 * Dagger members injector that gives an IndexFragment an IndexPresenter drawn from the stored
 * provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragmentInjector implements MembersInjector<IndexFragment> {
    private final Provider<IndexPresenter> presenterProvider;

    public IndexFragmentInjector(Provider<IndexPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IndexFragment> create(Provider<IndexPresenter> presenterProvider) {
        return new IndexFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IndexFragment instance) {
        // A presenter is fetched from the provider on every call and passed with the fragment to
        // BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
