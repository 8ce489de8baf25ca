/*
 * Dagger members injector that supplies an IMFragment with a TokenPresenter from its provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMFragmentInjector implements MembersInjector<IMFragment> {
    private final Provider<TokenPresenter> presenterProvider;

    public IMFragmentInjector(Provider<TokenPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IMFragment> create(Provider<TokenPresenter> presenterProvider) {
        return new IMFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IMFragment instance) {
        // The provider is asked on each call, and its presenter goes with the fragment to
        // BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
