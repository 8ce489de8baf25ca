/*
 * Dagger member injection for CircleHomeActivity: a component gets this injector from create() and
 * then calls injectMembers() on an activity that already exists.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CircleHomeActivity.
 */
public final class CircleHomeActivityMembersInjector implements MembersInjector<CircleHomeActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public CircleHomeActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleHomeActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new CircleHomeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleHomeActivity instance) {
        // get() runs once per injection and its result is not kept, so whether activities share a
        // presenter depends only on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
