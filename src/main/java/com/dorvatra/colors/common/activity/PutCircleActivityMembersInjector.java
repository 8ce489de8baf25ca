package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import e.g_2;

import javax.inject.Provider;

/**
 * Holds only the provider; each a() call passes a FriendCirclePresenter to
 * BaseActivity_MembersInjector.injectMPresenter for PutCircleActivity.
 */
public final class PutCircleActivityMembersInjector implements g_2<PutCircleActivity> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public PutCircleActivityMembersInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<PutCircleActivity> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new PutCircleActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(PutCircleActivity instance) {
        // get() runs on every call, so whether activities share one presenter depends on the
        // provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
