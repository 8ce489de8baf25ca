/*
 * Dagger member injection for CircleFansListActivity: a component gets this injector from create()
 * and then calls injectMembers() on an activity that has already been built.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call hands a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CircleFansListActivity.
 */
public final class CircleFansListActivityMembersInjector implements MembersInjector<CircleFansListActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public CircleFansListActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleFansListActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new CircleFansListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleFansListActivity instance) {
        // Nothing is cached here and get() runs on every injection, so whether two activities end
        // up sharing one presenter is decided only by the provider's scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
