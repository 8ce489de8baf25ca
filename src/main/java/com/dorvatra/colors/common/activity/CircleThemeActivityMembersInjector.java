/*
 * Dagger member injection for CircleThemeActivity: a component gets this injector from create()
 * and calls injectMembers() on an activity that has already been built.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; each injectMembers() call passes a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CircleThemeActivity.
 */
public final class CircleThemeActivityMembersInjector implements MembersInjector<CircleThemeActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public CircleThemeActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleThemeActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new CircleThemeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleThemeActivity instance) {
        // The provider is asked on every call and nothing is stored here, so sharing of presenters
        // between activities depends only on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
