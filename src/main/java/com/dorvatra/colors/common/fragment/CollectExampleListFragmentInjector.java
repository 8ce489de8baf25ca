package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects a MePresenter into CollectExampleListFragment. The presenter is fetched from the
 * provider at injection time.
 */
public final class CollectExampleListFragmentInjector implements g_2<CollectExampleListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectExampleListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<CollectExampleListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectExampleListFragmentInjector(presenterProvider);
    }

    @Override
    public void a(CollectExampleListFragment instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
