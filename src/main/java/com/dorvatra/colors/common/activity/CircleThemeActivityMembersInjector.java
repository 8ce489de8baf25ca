package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for CircleThemeActivity.
 */
public final class CircleThemeActivityMembersInjector implements g_2<CircleThemeActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public CircleThemeActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<CircleThemeActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new CircleThemeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(CircleThemeActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
