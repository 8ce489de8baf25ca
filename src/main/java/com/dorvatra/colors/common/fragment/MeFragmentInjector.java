package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects a MePresenter into MeFragment. The presenter is fetched from the provider at each
 * injection.
 */
public final class MeFragmentInjector implements g_2<MeFragment> {
    private final Provider<MePresenter> presenterProvider;

    public MeFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<MeFragment> create(Provider<MePresenter> presenterProvider) {
        return new MeFragmentInjector(presenterProvider);
    }

    @Override
    public void a(MeFragment instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
