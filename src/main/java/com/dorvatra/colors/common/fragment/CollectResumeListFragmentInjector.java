package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.MePresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects a MePresenter into CollectResumeListFragment. The presenter is fetched from the provider
 * at injection time.
 */
public final class CollectResumeListFragmentInjector implements g_2<CollectResumeListFragment> {
    private final Provider<MePresenter> presenterProvider;

    public CollectResumeListFragmentInjector(Provider<MePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<CollectResumeListFragment> create(Provider<MePresenter> presenterProvider) {
        return new CollectResumeListFragmentInjector(presenterProvider);
    }

    @Override
    public void a(CollectResumeListFragment instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
