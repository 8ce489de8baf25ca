/*
 * Dagger member injection for FeedBackActivity: a component gets this injector from create() and
 * then calls injectMembers() on an activity that has already been built.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FeedBackPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a FeedBackPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for FeedBackActivity.
 */
public final class FeedBackActivityMembersInjector implements MembersInjector<FeedBackActivity> {
    private final Provider<FeedBackPresenter> presenterProvider;

    public FeedBackActivityMembersInjector(Provider<FeedBackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedBackActivity> create(
            Provider<FeedBackPresenter> presenterProvider) {
        return new FeedBackActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        // get() runs once per injection and its result is not stored, so whether two activities
        // share one presenter depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
