package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects a MePresenter into CollectCompanyListFragment. The presenter is fetched from the
 * provider at injection time.
 */
public final class CollectCompanyListFragmentInjector implements g_2<CollectCompanyListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectCompanyListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<CollectCompanyListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectCompanyListFragmentInjector(presenterProvider);
    }

    @Override
    public void a(CollectCompanyListFragment instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
