package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects an IndexPresenter into IndexFragment. The presenter is fetched from the provider at each
 * injection.
 */
public final class IndexFragmentInjector implements g_2<IndexFragment> {
    private final Provider<IndexPresenter> presenterProvider;

    public IndexFragmentInjector(Provider<IndexPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<IndexFragment> create(Provider<IndexPresenter> presenterProvider) {
        return new IndexFragmentInjector(presenterProvider);
    }

    @Override
    public void a(IndexFragment instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
