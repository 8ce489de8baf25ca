/*
 * Dagger member injection for SearchNewsActivity: a component gets this injector from create() and
 * calls injectMembers() on an activity that has already been built.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes an IndexPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for SearchNewsActivity.
 */
public final class SearchNewsActivityMembersInjector implements MembersInjector<SearchNewsActivity> {
    private final Provider<IndexPresenter> presenterProvider;

    public SearchNewsActivityMembersInjector(Provider<IndexPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchNewsActivity> create(
            Provider<IndexPresenter> presenterProvider) {
        return new SearchNewsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchNewsActivity instance) {
        // get() runs on every call and the result is not cached here, so whether two activities
        // share one presenter depends only on the provider's scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
