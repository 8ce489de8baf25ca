package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects a MePresenter into CollectPostListFragment. The presenter is fetched from the provider
 * at injection time.
 */
public final class CollectPostListFragmentInjector implements g_2<CollectPostListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectPostListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<CollectPostListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectPostListFragmentInjector(presenterProvider);
    }

    @Override
    public void a(CollectPostListFragment instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
