/*
 * Dagger member injection for CircleListActivity: a component gets this injector from create() and
 * calls injectMembers() on an activity that already exists.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CircleListActivity.
 */
public final class CircleListActivityMembersInjector implements MembersInjector<CircleListActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public CircleListActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleListActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new CircleListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleListActivity instance) {
        // Each call asks the provider again and nothing is cached here, so whether two activities
        // share one presenter depends only on the provider's scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
