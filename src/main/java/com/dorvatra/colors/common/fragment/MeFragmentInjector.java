/*
 * Dagger members injector that supplies a MeFragment with a MePresenter from its provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragmentInjector implements MembersInjector<MeFragment> {
    private final Provider<MePresenter> presenterProvider;

    public MeFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MeFragment> create(Provider<MePresenter> presenterProvider) {
        return new MeFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MeFragment instance) {
        // Each call takes a presenter from the provider and hands it, with the fragment, to
        // BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
