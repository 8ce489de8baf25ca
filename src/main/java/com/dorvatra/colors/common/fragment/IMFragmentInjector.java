package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects a TokenPresenter into IMFragment. The presenter is fetched from the provider at each
 * injection.
 */
public final class IMFragmentInjector implements g_2<IMFragment> {
    private final Provider<TokenPresenter> presenterProvider;

    public IMFragmentInjector(Provider<TokenPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<IMFragment> create(Provider<TokenPresenter> presenterProvider) {
        return new IMFragmentInjector(presenterProvider);
    }

    @Override
    public void a(IMFragment instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
