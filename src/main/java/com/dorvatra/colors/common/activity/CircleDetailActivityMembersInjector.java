/*
 * Dagger member injection for CircleDetailActivity: a component gets this injector from create()
 * and calls injectMembers() on an activity that already exists, filling in its presenter.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CircleDetailActivity.
 */
public final class CircleDetailActivityMembersInjector implements MembersInjector<CircleDetailActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public CircleDetailActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleDetailActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new CircleDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleDetailActivity instance) {
        // The provider is asked again on every call and nothing is cached here, so whether two
        // activities share one presenter depends only on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
