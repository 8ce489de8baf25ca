/*
 * Dagger members injector that supplies a CollectResumeListFragment with a MePresenter obtained
 * from its provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectResumeListFragmentInjector implements MembersInjector<CollectResumeListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectResumeListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollectResumeListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectResumeListFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CollectResumeListFragment instance) {
        // A presenter is taken from the provider on every call and passed with the fragment to
        // BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
