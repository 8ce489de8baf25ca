/*
 * Dagger member injection for NotifyActivity: a component gets this injector from create() and
 * then calls injectMembers() on an activity that already exists.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes an IndexPresenter to
 * BaseActivity_MembersInjector.injectMPresenter for NotifyActivity.
 */
public final class NotifyActivityMembersInjector implements MembersInjector<NotifyActivity> {
    private final Provider<IndexPresenter> presenterProvider;

    public NotifyActivityMembersInjector(Provider<IndexPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NotifyActivity> create(
            Provider<IndexPresenter> presenterProvider) {
        return new NotifyActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NotifyActivity instance) {
        // Each call asks the provider again and stores nothing, so whether two activities share
        // one presenter depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
