package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes an IndexPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for SearchNewsActivity.
 */
public final class SearchNewsActivityMembersInjector implements g_2<SearchNewsActivity> {
    private final Provider<IndexPresenter> presenterProvider;

    public SearchNewsActivityMembersInjector(Provider<IndexPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<SearchNewsActivity> create(
            Provider<IndexPresenter> presenterProvider) {
        return new SearchNewsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(SearchNewsActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
