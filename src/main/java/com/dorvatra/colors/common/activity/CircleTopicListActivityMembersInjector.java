/*
 * Dagger member injection for CircleTopicListActivity: a component gets this injector from
 * create() and then calls injectMembers() on an activity that already exists, setting its
 * presenter.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call hands a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CircleTopicListActivity.
 */
public final class CircleTopicListActivityMembersInjector implements MembersInjector<CircleTopicListActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public CircleTopicListActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleTopicListActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new CircleTopicListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleTopicListActivity instance) {
        // Nothing is cached in this class and get() runs for each injection, so whether two
        // activities share one presenter depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
